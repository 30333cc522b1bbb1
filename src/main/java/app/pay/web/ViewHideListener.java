/*
 * When the animation ends, destroys the view and clears the container's animating flag.
 */
package app.pay.web;

import android.view.animation.Animation;

import com.alipay.sdk.m.y.d;
import com.alipay.sdk.m.y.e;

public final class ViewHideListener extends EmptyAnimationListener {
	public final e view;
	public final d container;

	public ViewHideListener(d container, e view) {
		this.container = container;
		this.view = view;
	}
    @Override
	public final void onAnimationEnd(Animation animation) {
		this.view.destroy();
		this.container.animating = false;
	}
}
