/*
 * Frame listener that forwards an animator's current value and a fixed target scale to a
 * navigation bar item view on every update.
 */
package app.navigation;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class ItemAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationBarItemView itemView;
    public final float targetScale;

    public ItemAnimationListener(NavigationBarItemView itemView, float targetScale) {
        this.itemView = itemView;
        this.targetScale = targetScale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Assumes the animator produces floats; an integer animator would fail this cast.
        float scale = (float)animation.getAnimatedValue();

        int[] stateSet = NavigationBarItemView.bdob;
        itemView.dboo(scale, targetScale);
    }
}
