package behavior;

import android.view.View;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior whose fling is stepped by a runnable (app.pay.web.PayTask2 type 2):
 * [scroller] holds the running fling, each step moves the header to the scroller's position and the
 * last step settles the bar.
 */
public class AppBarFlingState extends AppBarLayout.Behavior {
    /**
     * Public so the fling runnable can step it from outside the behavior.
     */
    public OverScroller scroller;

    /**
     * parent and child are unused; only the offset is applied.
     */
    public void setHeaderOffset(CoordinatorLayout parent, View child, int offset) {
        setTopAndBottomOffset(offset);
    }

    /** Snaps the bar to the nearest child edge and updates its lifted state, as after a fling. */
    public void snapToChild(CoordinatorLayout parent, AppBarLayout layout) {
        // Falls back to the bar itself when no scrolling child exists, so a target is always
        // passed.
        View target = firstScrollingChild(parent);
        // TYPE_NON_TOUCH makes this count as the end of a fling, not of a drag.
        onStopNestedScroll(parent, layout, target != null ? target : layout, ViewCompat.TYPE_NON_TOUCH);
    }

    /** The bar is lifted while the scrolling content is scrolled away from its top. */
    public static boolean shouldLift(View scrollingChild) {
        // Either check alone lifts the bar; a null child never lifts it.
        return scrollingChild != null
                && (scrollingChild.canScrollVertically(-1) || scrollingChild.getScrollY() > 0);
    }

    /**
     * The first match in child order wins; null when no child scrolls.
     */
    public static View firstScrollingChild(CoordinatorLayout parent) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollingChild || child instanceof AbsListView
                    || child instanceof ScrollView) {
                return child;
            }
        }
        return null;
    }
}
