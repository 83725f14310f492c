/*
 * An inclusive range from start to endInclusive with step 1. Any range with first greater than
 * last counts as empty, so all empty ranges are equal to each other and share hash code -1; EMPTY
 * is one such range.
 */
package math.range;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntRange && ((first > last && ((IntRange) other).first > ((IntRange) other).last) || (first == ((IntRange) other).first && last == ((IntRange) other).last));
    }

    @Override
    public final int hashCode() {
        return (first > last) ? -1 : (31 * first + last);
    }


    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
