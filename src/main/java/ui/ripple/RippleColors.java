package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * Provides methods for preparing {@link ColorStateList} objects representing colors to use as
 * ripple states.
 */
public abstract class RippleColors {
    /**
     * Log tag used by the transparency warning in sanitizeColor.
     */
    public static final String TAG = RippleColors.class.getSimpleName();

    /**
     * State sets used as lookup keys into the caller's list; each array lists the states that must
     * all be present to match.
     */
    public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * Builds a selected/default ripple list from the selected-pressed and pressed colors, each
     * with its alpha doubled (capped at 255).
     */
    public static ColorStateList createRippleColor(ColorStateList color) {
        int fillBase =
                color != null
                        ? color.getColorForState(SELECTED_PRESSED_STATE, color.getDefaultColor())
                        : Color.TRANSPARENT;
        // Doubling the alpha makes the ripple stronger; for example alpha 0x40 becomes 0x80, and
        // 0x90 would give 0x120, so it is capped at 0xFF.
        int fillSelected = ColorUtils.setAlphaComponent(fillBase, Math.min(Color.alpha(fillBase) * 2, 255));

        // SELECTED_STATE comes first because a ColorStateList uses the first matching entry, and
        // StateSet.NOTHING matches every state, so it must stay last as the fallback.
        return new ColorStateList(
                new int[][] {SELECTED_STATE, StateSet.NOTHING},
                new int[] {
                		fillSelected,
                	    ColorUtils.setAlphaComponent(color != null
                		    ? color.getColorForState(PRESSED_STATE, color.getDefaultColor()) 
                		    : Color.TRANSPARENT, Math.min(Color.alpha(color != null
                			    ? color.getColorForState(PRESSED_STATE, color.getDefaultColor())
                			    : Color.TRANSPARENT) * 2, 255))
                });
    }

    /**
     * Returns a transparent list for {@code null}. Otherwise returns the given list, logging a
     * warning on API 27 or below when the default color is transparent while the enabled and
     * pressed color is not.
     */
    public static ColorStateList sanitizeColor(ColorStateList color) {
        // A null input gives a fully transparent list instead of null, so callers can always use
        // the result.
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // On API 27 and below the default color is used to finish ripple animations, so a
        // transparent default with a visible pressed color is worth a warning. The list is still
        // returned unchanged.
        if (Build.VERSION.SDK_INT <= 27 /* Build.VERSION_CODES.O_MR1 */
                && Color.alpha(color.getDefaultColor()) == 0
                && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT))
                != 0) {
            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to "
                            + "finish ripple animations.");
        }

        return color;
    }

    /**
     * True only when the set has state_enabled plus at least one of focused, pressed or hovered.
     * An empty array gives false.
     */
    public static boolean isInteractiveState(int[] states) {
        boolean containsEnabled = false;
        boolean containsFocusedOrPressed = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                containsEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                containsFocusedOrPressed = true;
            }
        }

        return containsEnabled && containsFocusedOrPressed;
    }
}
