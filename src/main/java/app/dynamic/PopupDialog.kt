/*
 * Dialog fragment that shows the image-text binding and makes its image view a throttled close
 * control through ClickAction with code 4. On start it sizes the window to 80% of the screen
 * width, with the height wrapping the content.
 */
package app.dynamic

import android.view.WindowManager
import app.mediapreview.BaseViewBindingFragment
import app.binding.ImageTextBinding
import app.chat.ui.CaptureFragment as ClickAction
import app.common.AppUtils2

class PopupDialog : BaseViewBindingFragment<ImageTextBinding>() {

    override fun initViewBinding(): ImageTextBinding {
        return ImageTextBinding.inflate(layoutInflater,container,false)
    }

    override fun initView() {
        super.initView()
        val close = binding!!.imageView
        AppUtils2.setThrottledClick(close, ClickAction(this,4))
    }

    override fun onStart() {
        super.onStart()
        dialog!!.apply {
            window?.apply {
                val params = attributes
                val screenPercentages = AppUtils2.getScreenSize(context)
                // Index 0 of the returned array is taken as the width in pixels.
                val screenWidth:Int = screenPercentages[0]
                // Multiplying before dividing keeps integer precision: a 1080 px screen gives
                // 1080*16/20 = 864 px.
                setLayout(
                    screenWidth*16/20,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                attributes = params
            }
        }
    }
}
