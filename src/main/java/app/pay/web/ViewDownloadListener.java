/*
 * Hands each WebView download URL to whatever app handles a VIEW intent instead of downloading it
 * in place. Any failure, such as no matching app, is silently ignored.
 */
package app.pay.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class ViewDownloadListener implements DownloadListener {
	public final Context context;

	public ViewDownloadListener(Context context) {
		this.context = context;
	}
    @Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		try {
			Uri uri = Uri.parse(url);
			Intent intent;
			(intent = new Intent("android.intent.action.VIEW", uri)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		} catch (Throwable ignored) {
		}
	}
}
