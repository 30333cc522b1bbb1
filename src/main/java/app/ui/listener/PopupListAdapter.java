package app.ui.listener;

import multitype.MultiTypeAdapter;

/** List adapter of an XPopup list popup; item clicks reach its bizLogger. */
public abstract class PopupListAdapter extends MultiTypeAdapter {
}
