/*
 * Closed integer range with step 1 whose equality treats every empty range as equal to every
 * other.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression{

    public static final IntRange NULL_RANGE = null;
    public static final IntRange EMPTY = new IntRange(1, 0);


    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so IntRange(5, 2) equals EMPTY
            // (1..0).
            return this.isEmpty() && ((IntRange) other).isEmpty()
                    || (getFirst() == ((IntRange) other).getFirst()
                    && getLast() == ((IntRange) other).getLast());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Empty ranges share -1 so the hash agrees with equals; for 2..3 this gives 2*31+3 = 65.
        return this.isEmpty() ? -1 : getFirst() * 31 + getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
    public IntRange(int from, int to) {
        super(from, to, 1);
    }
}
