/*
 * Start and repeat callbacks do nothing and are final, so subclasses only supply onAnimationEnd.
 */
package app.pay.web;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener implements Animation.AnimationListener {
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
