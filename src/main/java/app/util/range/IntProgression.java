package app.util.range;

/**
 * Ints from first towards last by step. last is the final value actually reached, so 1..6 step 2
 * ends at 5.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        // A zero step would never advance.
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        // -Int.MIN_VALUE overflows back to itself, and lastElement negates negative steps.
        if (step == Integer.MIN_VALUE) throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Empty when first is already past last in the step's direction, e.g. 5..1 step 1.
        return step > 0 ? first > last : first < last;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Example: 1..6 step 2 gives 6 - mod(0 - 1, 2) = 6 - 1 = 5. When start >= end, the
            // range is empty or one element and end is kept.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        // Mirror case: 6 downTo 1 step 2 gives 1 + mod(0 - 1, 2) = 2.
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    private static int differenceModulo(int a, int b, int c) {
        // Subtracting residues instead of a - b avoids overflow for far-apart ends.
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static int mod(int a, int b) {
        int m = a % b;
        // Java's % keeps the dividend's sign; adding b brings the result into 0..b-1, e.g. -1 % 2
        // = -1 becomes 1.
        return m >= 0 ? m : m + b;
    }
}
