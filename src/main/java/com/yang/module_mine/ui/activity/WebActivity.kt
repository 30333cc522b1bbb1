package com.yang.module_mine.ui.activity

import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.viewmodel.BaseViewModel
import app.pay.web.PayWebChromeClient
import binding2.WebPageBinding

/**
 * 网页：extras "title" 为标题，"url" 为地址，加载进度显示在进度条上。
 */
@Route(path = "/module_mine/activity/WebActivity")
class WebActivity : BaseActivity<WebPageBinding, BaseViewModel>() {

    override fun initData() {
    }

    override fun initView() {
        mViewBinding.toolBar.setCenterContent(intent.getStringExtra("title"))
        with(mViewBinding.webView) {
            // JavaScript and DOM storage are on for pages that need them.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to a browser.
            webViewClient = WebViewClient()
            // 进度回调更新 loadingView
            webChromeClient = PayWebChromeClient(this@WebActivity, 1)
            // A missing "url" loads an empty address.
            loadUrl(intent.getStringExtra("url").orEmpty())
        }
    }

    override fun initViewModel() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed before super, while the binding is still usable; the WebView must not be used
        // afterwards.
        mViewBinding.webView.destroy()
        super.onDestroy()
    }
}
