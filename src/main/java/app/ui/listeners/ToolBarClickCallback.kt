/*
 * Consumer that dispatches a toolbar click by type: 0 runs the search-icon callback, 1 runs the
 * right-text callback, and any other type asks a web page to run its script function a().
 */
package app.ui.listeners

import browser.ImageAddHolder
import com.yang.lib_common.widget.CommonToolBar
import io.reactivex.rxjava3.functions.Consumer

class ToolBarClickCallback(
    private val toolBar: CommonToolBar,
    private val mType: Int
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        when(mType){
            0 -> {
                toolBar.imageSearchCallBack?.invoke()
            }

            1 -> {
                toolBar.tVRightCallBack?.invoke()
            }

            else -> {
                // The add-image callback must be an ImageAddHolder, whose activity's web view
                // receives the script URL; a null callback does nothing.
                val imageAddCallBack = toolBar.imageAddCallBack
                if (imageAddCallBack != null) {
                    // 通知网页执行脚本
                    (imageAddCallBack as ImageAddHolder).activity.mViewBinding.webView.loadUrl("javascript:a()")
                }
            }
        }
    }

}
