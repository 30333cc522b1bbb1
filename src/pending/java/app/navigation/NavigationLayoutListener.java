/*
 * On each global layout pass, checks whether a NavigationView's top sits at screen y 0, syncs that
 * into the menu presenter's flag and top padding, and sets the top inset foreground. It then looks
 * up the hosting Activity to set the bottom inset foreground.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import menu.NavMenuPresenter;

import com.google.android.material.navigation.NavigationView;

public final class NavigationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationLayoutListener(NavigationView view) {
        this.navigationView = view;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView nav = this.navigationView;
        // Fills the reused location array with screen x and y; index 1 is y.
        nav.getLocationOnScreen(nav.bdzOboOb);
        int[] locationComponents = nav.bdzOboOb;
        boolean behindStatusBar = locationComponents[1] == 0;
        NavMenuPresenter presenter = nav.bbdz;
        if (presenter.behindStatusBar != behindStatusBar) {
            presenter.behindStatusBar = behindStatusBar;
            int dynamicHeight = 0;
            // Top padding is topPadding only when there are no header views and the view is behind
            // the status bar, else 0.
            if (presenter.headerLayout.getChildCount() == 0 && presenter.behindStatusBar) {
                dynamicHeight = presenter.topPadding;
            }

            View menuView = presenter.menuView;
            menuView.setPadding(0, dynamicHeight, 0, menuView.getPaddingBottom());
        }

        boolean drawTopInset = behindStatusBar && nav.bdozoobod;

        nav.setDrawTopInsetForeground(drawTopInset);
        Context context = nav.getContext();
        Activity activity = null;

        // Unwraps context wrappers until an Activity turns up; a non-wrapper ends the search with
        // activity left null, so the bottom foreground is left unchanged.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            boolean behindSystemNav = activity.findViewById(android.R.id.content).getHeight() == nav.getHeight();
            // A fully transparent navigation bar colour (alpha 0) keeps the bottom foreground off.
            boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            nav.setDrawBottomInsetForeground(behindSystemNav && navBarVisible && nav.bdddo);
        }

    }
}
