/*
 * Holds a closed float interval and boxes its bounds to Float for the ClosedRange getters. All
 * empty ranges are equal to each other and hash to -1, whatever their bounds.
 */
package app.util.range;

public final class FloatRange implements ClosedFloatingPointRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean isEmpty() {
        // The negation makes a NaN bound count as empty, e.g. 0..NaN.
        return !(start <= endInclusive);
    }

    public boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Numbers or the casts throw ClassCastException.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    /** The ordering test coerce uses: true when the first bound does not exceed the second. */
    public boolean lessThan(Comparable comparable, Comparable comparable2) {
        // Equal bounds give true, e.g. 2f and 2f.
        return lessThanOrEqual(comparable, comparable2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            return isEmpty() && ((FloatRange) obj).isEmpty() || (this.start == ((FloatRange) obj).start && this.endInclusive == ((FloatRange) obj).endInclusive);
        }
        return false;
    }

    @Override
    public Comparable getStart() {
        return Float.valueOf(start);
    }

    @Override
    public Comparable getEndInclusive() {
        return Float.valueOf(endInclusive);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 0f..1f, Float.hashCode(0f) is 0, so the hash is Float.hashCode(1f).
        return (Float.hashCode(this.start) * 31) + Float.hashCode(this.endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
