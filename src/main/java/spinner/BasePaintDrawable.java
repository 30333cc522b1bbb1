/*
 * Base drawable that owns one Paint for subclasses to draw with and sends color, alpha and color
 * filter changes to that paint.
 */
package spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
    public final Paint paint = new Paint();

    /**
     * Defaults to an antialiased solid fill in opaque gray until setPaintColor is called.
     */
    public BasePaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public final void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent whatever the paint color, so callers never treat the drawable as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
