// Stand-in for XPopup (com.github.li-xiaojun:XPopup): com.lxj.xpopup.impl.AttachListPopupView, a
// popup listing choices next to the view it was opened from.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class AttachListPopupView extends BasePopupView {
    public AttachListPopupView(Context context) {
        super(context);
    }
}
