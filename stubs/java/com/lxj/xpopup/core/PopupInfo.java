// Stand-in for XPopup (com.github.li-xiaojun:XPopup): com.lxj.xpopup.core.PopupInfo, the settings
// a popup was built with.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether a touch outside the popup's content dismisses it; null when not set. */
    public Boolean dismissOnTouchOutside;
}
