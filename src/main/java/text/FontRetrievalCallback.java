/*
 * Bridges ResourcesCompat's font callback to a FontResultCallback, updating the TextAppearance on
 * the way.
 */
package text;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontRetrievalCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance textAppearance;
    public final FontResultCallback callback;

    public FontRetrievalCallback(
            TextAppearance textAppearance, FontResultCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // Applies textStyle to the font, stores it and marks it loaded before reporting it as not
        // synchronous.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        callback.onFontLoaded(textAppearance.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Failure also marks it loaded, so loadFontSync stops retrying.
        textAppearance.fontLoaded = true;
        callback.onFailed(reason);
    }
}
