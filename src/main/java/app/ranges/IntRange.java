package app.ranges;

public final class IntRange extends IntProgression{

    public static final IntRange NULL_RANGE = null;
    /**
     * First 1 and last 0 give the canonical empty range.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);


    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal to each other, whatever their bounds.
            return this.isEmpty() && ((IntRange) other).isEmpty()
                    || (this.first == ((IntRange) other).first
                    && this.last == ((IntRange) other).last);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Empty ranges all hash to -1; otherwise, for 2..5 the hash is 2*31+5 = 67.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
    public IntRange(int from, int to) {
        super(from, to, 1);
    }
}
