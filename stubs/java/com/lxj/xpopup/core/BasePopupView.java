// Stand-in for XPopup (com.github.li-xiaojun:XPopup): com.lxj.xpopup.core.BasePopupView, a popup
// laid over the screen that holds its settings and dismisses itself.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Takes the popup off the screen it was shown on. */
    public void dismiss() {
        // Removed at once, without the library's dismiss animation or callbacks.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
