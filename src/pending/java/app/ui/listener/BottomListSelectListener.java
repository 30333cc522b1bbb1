package app.ui.listener;

import com.lxj.xpopup.impl.BottomListPopupView;

import syneRia.BizLogger;

import popups.PopupConfig;

public final class BottomListSelectListener extends BizLogger {
    public final BottomListPopupView popup;
    public final PopupListAdapter adapter;

    public BottomListSelectListener(BottomListPopupView popup, PopupListAdapter adapter) {
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        int selectedIndex = BottomListPopupView.doOzo;
        BottomListPopupView dia = popup;
        // When dbd is -1 the selection is not recorded and the list is not refreshed. The click
        // still dismisses.
        if (dia.dbd != -1) {
            dia.dbd = position;
            adapter.notifyDataSetChanged();
        }
        PopupConfig config = dia.dob_2;
        // Throws if the popup config is null, so dboo runs only when a config exists.
        config.getClass();
        dia.dboo();
    }
}
