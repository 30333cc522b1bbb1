/*
 * Receives a font load outcome: the typeface, or a failure code.
 */
package text;

import android.graphics.Typeface;

public abstract class FontResultCallback {
    public abstract void onFailed(int result);

    public abstract void onFontLoaded(
            Typeface typeface, boolean fontResolvedSynchronously);

}
