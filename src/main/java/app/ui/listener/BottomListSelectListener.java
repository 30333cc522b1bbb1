package app.ui.listener;

import com.lxj.xpopup.impl.BottomListPopupView;

import syneRia.BizLogger;

import com.lxj.xpopup.core.PopupInfo;

public final class BottomListSelectListener extends BizLogger {
    public final BottomListPopupView popup;
    public final PopupListAdapter adapter;

    public BottomListSelectListener(BottomListPopupView popup, PopupListAdapter adapter) {
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        BottomListPopupView dia = popup;
        // When checkedPosition is -1 the selection is not recorded and the list is not refreshed. The click
        // still dismisses.
        if (dia.checkedPosition != -1) {
            dia.checkedPosition = position;
            adapter.notifyDataSetChanged();
        }
        PopupInfo config = dia.popupInfo;
        // Throws if the popup config is null, so dboo runs only when a config exists.
        config.getClass();
        dia.dismiss();
    }
}
