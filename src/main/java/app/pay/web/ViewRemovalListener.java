/*
 * At animation end, removes the view from the container, shows the stored title and clears the
 * animating flag, so the view stays on screen for the whole animation.
 */
package app.pay.web;

import android.view.animation.Animation;

import com.alipay.sdk.m.y.d;
import com.alipay.sdk.m.y.e;

public final class ViewRemovalListener extends EmptyAnimationListener {
	public final e view;
	public final String title;
	public final d container;

	public ViewRemovalListener(d container, e view, String title) {
		this.container = container;
		this.view = view;
		this.title = title;
	}

    @Override
	public final void onAnimationEnd(Animation animation) {
		e view = this.view;
		d container = this.container;
		container.removeView(view);
		container.window.setTitleText(this.title);
		container.animating = false;
	}
}
