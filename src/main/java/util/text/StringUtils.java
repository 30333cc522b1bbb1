/*
 * Provides a null-or-empty string test and an int hash over a string's characters.
 */
package util.text;

import java.util.regex.Pattern;

public abstract class StringUtils {

    public static final int DEFAULT_HASH = 0;

    static {
        Pattern.compile("([\t\r\n])+");
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() <= 0;
    }

    // Polynomial hash with multiplier 31 over the characters, 0 for an empty string.
    public static int hashCode31(String text) {
        int hash = 0;
        if (text.length() > 0) {
            char[] charArr = text.toCharArray();
            int acc = 0;
            for (int index = 0; index < charArr.length; index++) {
                // Gives the same value as String.hashCode(). For "ab": 97*31+98 = 3105. Overflow
                // wraps silently, and null text throws NullPointerException at length().
                acc = acc * 31 + charArr[index];
            }
            hash = acc;
        }
        return hash;
    }
}
