/*
 * Sits between a font load and another callback: on success it applies the font to the stored
 * paint before forwarding, on failure it only forwards.
 */
package text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * 将加载到的字体应用到画笔后转发回调
 *
 */
public final class PaintFontCallback extends FontResultCallback {
    public final Context context;
    public final TextAppearance appearance;
    public final FontResultCallback callback;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance tap, Context context, TextPaint paint, FontResultCallback cb) {
        this.appearance = tap;
        this.context = context;
        this.paint = paint;
        this.callback = cb;
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated first, so the downstream callback sees it with the new typeface,
        // size and letter spacing already set.
        appearance.applyToPaint(context, paint, typeface);
        callback.onFontLoaded(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFailed(int reason) {
        callback.onFailed(reason);
    }
}
