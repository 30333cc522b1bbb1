/*
 * WebChromeClient behaviour switches on kind. Kind 0 reads its callback as e and drives that
 * window's progress bar, title and result-code prompt handling. Any other kind treats the callback
 * as a WebActivity, forwards progress to its loading view and keeps default behaviour.
 */
package app.pay.web;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.sdk.m.y.c;
import com.alipay.sdk.m.y.d;
import com.alipay.sdk.m.y.e;
import com.yang.lib_common.ui.BaseActivity;
import com.yang.module_mine.ui.activity.WebActivity;

import app.pay.ActivityFinisher;
import binding2.WebPageBinding;

public final class PayWebChromeClient extends WebChromeClient {
	public final int kind;
	public final KeyEvent.Callback callback;

	public PayWebChromeClient(KeyEvent.Callback callback, int i) {
		this.kind = i;
		this.callback = callback;
	}

    @Override
	public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
		// Kind 0 always cancels the prompt and returns true, so the page never gets a prompt
		// dialog. A message starting with <head> that contains sdk_result_code: also posts an
		// ActivityFinisher to the UI thread.
		switch(this.kind) {
			case 0:
				c container = ((e)this.callback).container;
				synchronized (container) {
					if (str2.startsWith("<head>") && str2.contains("sdk_result_code:")) {
						container.activity.runOnUiThread(new ActivityFinisher(container.activity, 7));
					}
					jsPromptResult.cancel();
				}
				return true;
			default:
				return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
		}
	}

    @Override
	public final void onProgressChanged(WebView webView, int i) {
		switch(this.kind) {
			case 0:
				e webWindow = (e)this.callback;
				if (webWindow.showProgress) {
					// Above 90 the bar is hidden but keeps its space, and a later lower value
					// makes it visible again. For example, 95 hides it, then 20 shows it at 20.
					if (i > 90) {
						webWindow.getProgressBar().setVisibility(View.INVISIBLE);
					} else {
						if (webWindow.getProgressBar().getVisibility() == View.INVISIBLE) {
							webWindow.getProgressBar().setVisibility(View.VISIBLE);
						}
						webWindow.getProgressBar().setProgress(i);
					}
				} else {
					webWindow.getProgressBar().setVisibility(View.GONE);
				}
				break;
			default:
				super.onProgressChanged(webView, i);
				BaseActivity activity = (WebActivity)this.callback;
				WebPageBinding binding = (WebPageBinding)activity.getMViewBinding();
				binding.loadingView.setMProgress(i);
				Log.i(activity.getTAG(), "onProgressChanged: "+i);
		}
	}

    @Override
	public void onReceivedTitle(WebView webView, String str) {
		switch(this.kind) {
			case 0:
				e webWindow = (e)this.callback;
				d container = webWindow.container;
				synchronized(container) {
					// Titles that start with http, or that the current URL ends with, are not
					// shown. For example, URL .../pay.html with title pay.html is skipped.
					if (!str.startsWith("http") && !webWindow.getUrl().endsWith(str)) {
						container.window.getTitle().setText(str);
					}
				}
				break;
			default:
				super.onReceivedTitle(webView, str);
		}
	}
}
