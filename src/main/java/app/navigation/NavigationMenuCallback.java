/*
 * Menu builder callback bound to a NavigationView that ignores mode changes and never handles item
 * selections itself.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

public final class NavigationMenuCallback implements MenuBuilder.Callback {
    public final NavigationView navigationView;

    public NavigationMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }
}
