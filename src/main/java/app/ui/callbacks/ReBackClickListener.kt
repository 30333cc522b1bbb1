/*
 * Click handler for ReBackDetailActivity in which caseIndex 0 cancels the return order identified
 * by orderId. Any other value submits the return shipment's tracking number and carrier for that
 * order through mViewModel.
 */
package app.ui.callbacks

import android.view.View
import com.yang.module_main.ui.activity.ReBackDetailActivity
import app.util.ToastUtil

class ReBackClickListener(
    private val activity: ReBackDetailActivity,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> { 
                activity.run {
                    mViewModel.cancelReBackOrder(orderId)
                }
            }
            else -> { 
                activity.run {
                    val numberText = mViewBinding.numberInput.mBinding.editText.text.toString()
                    val nameText = mViewBinding.companyInput.mBinding.editText.text.toString()
                    // Both inputs must contain non-whitespace text, and otherwise nothing is sent
                    // and only a toast asks for the return logistics details.
                    if (numberText.isNotBlank() && nameText.isNotBlank()) {
                        val dataMap: MutableMap<String, Any?> = LinkedHashMap()
                        dataMap["id"] = orderId
                        dataMap["reBackNumber"] = numberText
                        dataMap["reBackCompany"] = nameText
                        mViewModel.updateOrder(dataMap)
                    } else {
                        ToastUtil.show("请填写退货物流信息")
                    }
                }
            }
        }
    }
}
