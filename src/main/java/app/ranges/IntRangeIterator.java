/*
 * Iterates first, first+step and so on up to last, stopping only when a value equals last exactly.
 */
package app.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // An empty progression starts with hasNext false and next parked on last, so the first
        // nextInt throws.
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        next = !hasNext ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Last is handed out once and then hasNext is cleared, so 1..3 step 1 yields 1, 2, 3; last
        // must be first plus a whole number of steps.
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            this.next = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
