/*
 * Animator listener for a swipe menu layout that reacts to the end of an animation. It keeps a
 * layout and a mode. Both mode branches do the same read of the static view cache, so the mode
 * does not change what happens.
 */
package swipe.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class SwipeAnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SwipeMenuLayout swipeLayout;

    public SwipeAnimationEndListener(SwipeMenuLayout swipeLayout, int mode) {
        this.mode = mode;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SwipeMenuLayout swipe = swipeLayout;
        // Only the shared static layout is read here; nothing else happens at the end.
        switch (mode) {
            case 0: {
                SwipeMenuLayout cached = SwipeMenuLayout.getViewCache();
                break;
            }
            default: {
                SwipeMenuLayout cached = SwipeMenuLayout.getViewCache();
            }
        }
    }
}
