/*
 * Yields first, first + step and onward to last as primitive ints; hasNextValue tells whether a
 * value remains.
 */
package app.util.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;

    public boolean hasNextValue;

    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        boolean hasNext = false;
        if (step > 0 ? first <= last : first >= last)
            hasNext = true;

        hasNextValue = hasNext;
        // With nothing to yield, next is set to last so nextInt throws at once.
        next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public int nextInt() {
        int next = this.next;
        // Last is returned once, then the flag clears; steps must land exactly on it, e.g. 1, 3, 5
        // with step 2.
        if (next == this.last) {
            if (!this.hasNextValue)
                throw new NoSuchElementException();
            this.hasNextValue = false;
        } else {
            this.next += this.step;
        }
        return next;
    }
}
