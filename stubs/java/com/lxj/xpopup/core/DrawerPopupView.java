// Stand-in for XPopup (com.github.li-xiaojun:XPopup): com.lxj.xpopup.core.DrawerPopupView, a popup
// whose content slides in as a drawer from the screen's start edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ((LayoutParams) child.getLayoutParams()).gravity = Gravity.START;
    }
}
