/*
 * Shared UI constants: a 300 ms fade duration and three colors parsed once from hex, two of them
 * translucent black.
 */
package ui.theme;

import android.graphics.Color;

public abstract class ThemeColors {

    public static final int fadeDurationMillis = 300;
    public static final int backgroundColor = Color.parseColor("#121212");
    public static final int overlayColor = Color.parseColor("#55000000");
    public static final int dimColor = Color.parseColor("#7F000000");
}
