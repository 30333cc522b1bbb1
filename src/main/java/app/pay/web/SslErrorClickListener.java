/*
 * Handles the SSL warning button from PayTask2 type 0. It cancels the SslErrorHandler held in the
 * task's lock, logs the denial, stores a cancelled result message in SecurityHub, and finishes the
 * task's activity.
 */
package app.pay.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.m.y.d;
import security.SecurityHub;
import com.alipay.sdk.app.statistic.BizLogger;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
	public final PayTask2 task;

	public SslErrorClickListener(PayTask2 task) {
		this.task = task;
	}
    @Override
	public final void onClick(DialogInterface dialog, int which) {
		PayTask2 task = this.task;
		((SslErrorHandler)task.lock).cancel();
		BizLogger.logEvent(((d)task.payload).bizContext, "net", "SSLDenied", "2");
		SecurityHub.lastMessage = SecurityHub.cancelledResultMessage();
		((Activity)task.extra).finish();
	}
}
