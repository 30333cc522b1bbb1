/*
 * Holds the WebActivity passed to its constructor as a DialogCallback and ViewTag; it declares no
 * methods of its own.
 */
package web;

import app.navigation.DialogCallback;
import app.ui.listeners.ViewTag;

import com.yang.module_mine.ui.activity.WebActivity;

public final class WebActivityListener implements DialogCallback, ViewTag {

    public final WebActivity activity;

    public WebActivityListener(WebActivity web) {
        this.activity = web;
    }
}
