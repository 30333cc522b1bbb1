/*
 * Adds bound checks, equality, hashing and text to IntProgression's first and last values; the
 * step takes no part in these, and every empty range equals every other.
 */
package app.util.range;

public final class IntRange extends IntProgression implements ClosedRange {

    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public boolean contains(int value) {
        // Checks bounds only, so with step 2 over 1..5, the value 2 still counts as contained.
        return this.first <= value && value <= this.last;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntRange) {
            if (isEmpty() && ((IntRange) o).isEmpty()) return true;
            IntRange that = (IntRange) o;
            return this.first == that.first && this.last == that.last;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) return -1;
        return 31 * this.first + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    @Override
    public Comparable getStart() {
        return this.first;
    }

    @Override
    public Comparable getEndInclusive() {
        return this.last;
    }
}
