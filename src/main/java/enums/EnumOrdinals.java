package enums;

/**
 * Ordinals of an int-coded enum: values(n) gives 1..n in order, the order callers try them in.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Values are 1-based: values(3) gives [1, 2, 3]; 0 gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }
}
