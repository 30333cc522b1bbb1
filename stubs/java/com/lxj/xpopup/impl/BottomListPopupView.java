// Stand-in for XPopup (com.github.li-xiaojun:XPopup): com.lxj.xpopup.impl.BottomListPopupView, a
// bottom popup listing choices, one of which may be marked as checked.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    /** Position of the checked choice; -1 means choices are not marked. */
    public int checkedPosition = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }
}
