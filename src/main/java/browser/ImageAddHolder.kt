package browser

import com.yang.module_mine.ui.activity.WebActivity

/**
 * Toolbar image-add callback of the web page: holds the activity whose page script it runs.
 */
class ImageAddHolder(val activity: WebActivity) : () -> Unit {
    /**
     * The page must define a global a(); the call returns no result to the app.
     */
    override fun invoke() {
        // 通知网页执行脚本
        activity.mViewBinding.webView.loadUrl("javascript:a()")
    }
}
