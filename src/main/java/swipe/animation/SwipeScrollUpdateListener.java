/*
 * Animation update listener that scrolls a swipe menu layout horizontally to each animated value,
 * with the vertical scroll kept at 0. Both mode branches behave the same way.
 */
package swipe.animation;

import android.animation.ValueAnimator;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class SwipeScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SwipeMenuLayout swipeLayout;

    public SwipeScrollUpdateListener(SwipeMenuLayout swipeLayout, int mode) {
        this.mode = mode;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                // The animator must produce Integer values, since casting a Float here throws
                // ClassCastException.
                int value = (int) animation.getAnimatedValue();
                swipeLayout.scrollTo(value, 0);
                break;
            }
            default: {
                int value = (int) animation.getAnimatedValue();
                swipeLayout.scrollTo(value, 0);
            }
        }
    }
}
