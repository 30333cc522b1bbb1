/*
 * Stand-in for the payment SDK's internal Base64 tables (Alipay): the standard Base64 alphabet of
 * RFC 4648 and its reverse table.
 */
package codec;

import java.util.Arrays;

public final class Base64Tables {
    private static final String ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /** The 64 characters, by their 6-bit value. */
    public static final byte[] encodeTable = ALPHABET.getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    /** Value of each byte: 0-63 for the alphabet, -2 for the '=' padding, -1 (skipped) otherwise. */
    public static final int[] decodeTable = new int[256];

    static {
        Arrays.fill(decodeTable, -1);
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = i;
        }
        decodeTable['='] = -2;
    }

    private Base64Tables() {
    }
}
