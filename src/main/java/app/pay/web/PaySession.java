/*
 * Per-payment state: the URL, the owning activity, a loading dialog created on demand, and a
 * handler bound to the main looper whichever thread builds the session.
 */
package app.pay.web;

import android.app.Activity;
import android.os.Looper;

import app.ui.callbacks.PaymentResultHandler;

public final class PaySession {
	public final String url;
	public final Activity activity;
	public LoadingDialog dialog;
	public final PaymentResultHandler handler = new PaymentResultHandler(this, Looper.getMainLooper(), 1);

	public PaySession(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}
}
