/*
 * Menu builder callback tied to a NavigationBarView that does nothing on mode changes and declines
 * every item selection.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarView;

public final class BarMenuCallback implements MenuBuilder.Callback {
    public final NavigationBarView navigationBarView;

    public BarMenuCallback(NavigationBarView view) {
        this.navigationBarView = view;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        int barValue = NavigationBarView.LABEL_VISIBILITY_AUTO;
        return false;
    }
}
