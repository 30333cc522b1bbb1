/*
 * Stand-in for the payment SDK's H5 cashier window (Alipay, com.alipay.sdk.m.y.e): one web page
 * window with a title bar (back, title, refresh), a progress bar and the web view.
 */
package com.alipay.sdk.m.y;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e extends LinearLayout {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public final d container;
    /** Whether the page load progress is shown. */
    public final boolean showProgress;
    private final ImageView backButton;
    private final TextView title;
    private final ImageView refreshButton;
    private final ProgressBar progressBar;
    private final WebView webView;

    public e(Activity activity, d container, boolean showProgress) {
        super(activity);
        this.container = container;
        this.showProgress = showProgress;
        setOrientation(VERTICAL);
        LinearLayout titleBar = new LinearLayout(activity);
        backButton = new ImageView(activity);
        title = new TextView(activity);
        refreshButton = new ImageView(activity);
        titleBar.addView(backButton);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(refreshButton);
        addView(titleBar);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar);
        webView = new WebView(activity);
        addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public ImageView getRefreshButton() {
        return refreshButton;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        String url = webView.getUrl();
        return url == null ? "" : url;
    }

    /** Releases the web view once the window is gone. */
    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
