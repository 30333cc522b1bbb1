/*
 * Receives activity results for ReBackDetailActivity, taking a barcode scan result when caseIndex
 * is 0 and a map of permission grants otherwise. A completed scan fills the tracking number field
 * and asks mViewModel for the carrier name. The permission branch either shows a permission dialog
 * or launches the scanner through activityLauncher.
 */
package app.ui.callbacks

import androidx.activity.result.ActivityResultCallback
import app.chat.ui.PermissionDialogBinder
import app.mediapreview.ChatDialogFragment
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.yang.module_main.ui.activity.ReBackDetailActivity
import com.yang.module_main.ui.activity.ScanActivity

class ReBackResultCallback(
    private val activity: ReBackDetailActivity,
    private val caseIndex: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> { 
                activity.run {
                    result as ScanIntentResult
                    // contents is null when the scan is cancelled or yields nothing, and then the
                    // field and the lookup are both skipped.
                    if (result.contents != null) {
                        mViewBinding.numberInput.mBinding.editText.setText(result.contents)
                        mViewModel.queryLogisticsName(result.contents)
                    }
                }
            }
            else -> { 
                activity.run {
                    result as Map<String, Boolean>
                    // 检查是否有权限未赋予
                    for ((_, isGranted) in result) {
                        if (!isGranted) {
                            // 如果有任何一个权限被拒绝，则显示权限对话框
                            val customDialog = ChatDialogFragment().apply {
                                bindCallback = PermissionDialogBinder(this, 2)
                            }
                            customDialog.showSafely(supportFragmentManager)
                            return
                        }
                    }

                    // The scanner uses ScanActivity as its capture screen and accepts every
                    // barcode format the library supports.
                    val options = ScanOptions().apply {
                        setCaptureActivity(ScanActivity::class.java)
                        setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
                        // 设置扫描提示信息
                        setPrompt("请扫描物流单号")
                        // 设置是否启用扫描结束时的提示音
                        setBeepEnabled(true)
                        // 设置扫描方向是否锁定
                        setOrientationLocked(false)
                        // 设置是否启用条码图像获取
                        setBarcodeImageEnabled(false)
                        // 设置使用哪个摄像头进行扫描
                        setCameraId(0)
                    }
                    activityLauncher.launch(options)
                }
            }
        }
    }
}
