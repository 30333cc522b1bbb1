/*
 * Closes the attach-list popup when a list item is clicked.
 */
package app.ui.listener;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import syneRia.BizLogger;

import com.lxj.xpopup.core.PopupInfo;

public final class AttachListSelectListener extends BizLogger {
    public final AttachListPopupView popup;

    public AttachListSelectListener(AttachListPopupView popup, PopupListAdapter adapter) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(int position) {
        BasePopupView dia = popup;
        PopupInfo config = dia.popupInfo;
        // getClass() throws NullPointerException when popupInfo is null, so dismiss then never
        // runs.
        config.getClass();
        dia.dismiss();
    }
}
