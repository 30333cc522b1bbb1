// Stand-in for XPopup (com.github.li-xiaojun:XPopup): com.lxj.xpopup.impl.FullScreenPopupView, a
// popup filling the screen over a dark shade whose alpha is animated.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    /** Alpha (0-255) of the shade drawn behind the content. */
    public int shadowAlpha;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(shadowAlpha, 0, 0, 0));
        super.dispatchDraw(canvas);
    }
}
