package attrs;

import com.google.android.material.R;

/**
 * Attribute sets read by text.TextAppearance: Material's TextAppearance styleable, and the
 * letter spacing set (MaterialTextAppearance, android:letterSpacing at index 0).
 */
public final class Styleables {
    /**
     * Taken from Material's R, so read indexes with Material's matching styleable constants.
     */
    public static final int[] TEXT_APPEARANCE = R.styleable.TextAppearance;
    public static final int[] TEXT_APPEARANCE_LETTER_SPACING = R.styleable.MaterialTextAppearance;

    private Styleables() {
    }
}
