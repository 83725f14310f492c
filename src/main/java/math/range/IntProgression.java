package math.range;

import java.util.Iterator;

/**
 * A progression of values of type `Int`.
 */
public class IntProgression implements Iterable<Integer> {

    public IntProgression(int rangeStart, int rangeEnd) {
        first = rangeStart;

        // With step fixed at 1 both remainders are 0, so last always equals rangeEnd. A start
        // greater than end gives an empty progression.
        if (rangeStart < rangeEnd) {
            int q = (rangeEnd % 1) - (rangeStart % 1);
            if (q < 0) q += 1;
            rangeEnd -= q;
        }
        this.last = rangeEnd;
    }

    /** The first element in the progression. */
    public final int first;

    /** The last element in the progression. */
    public final int last;

    /** The step of the progression. */
    public final int step = 1;

    @Override
    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
