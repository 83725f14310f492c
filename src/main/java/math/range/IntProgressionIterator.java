/*
 * Walks the sequence from first toward last in steps of step, stopping after it returns a value
 * equal to finalElement. hasNext is set once in the constructor from the step's sign and the
 * bounds, and is cleared when the final element is returned.
 */
package math.range;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends kotlin.collections.IntIterator {
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }
    public boolean hasNext;
    public final int finalElement;
    public int next;
    public final int step;

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final int nextInt() {
        int value = next;

        if (value == finalElement) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
