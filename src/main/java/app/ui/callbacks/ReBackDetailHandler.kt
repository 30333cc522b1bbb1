/*
 * Applies results to the after-sale detail screen, with mode choosing what p1 holds: an order, a
 * name after cancelling, nothing before closing, logistics traces, a return address, or a company
 * name.
 */
package app.ui.callbacks

import android.view.View
import app.chat.ui.MultiTextWatcher
import com.yang.module_main.R
import com.yang.module_main.data.LogisticsData
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.UserBackAddressData
import com.yang.module_main.ui.activity.ReBackDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

class ReBackDetailHandler(
    val activity: ReBackDetailActivity,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val order = p1 as OrderData
                val binding = activity.mViewBinding
                // A present return number means a return was already filed: the screen shows
                // read-only details and logistics, otherwise the application form.
                if (!order.reBackNumber.isNullOrEmpty()) {
                    binding.titleBar.setCenterContent("售后详情")
                    val numberInput = binding.numberInput
                    numberInput.mBinding.editText.setText(order.reBackNumber)
                    val companyInput = binding.companyInput
                    // Calls toString, so a null company shows as the text null.
                    companyInput.mBinding.editText.setText(order.reBackCompany.toString())
                    // 已填写退货单号时输入框改为只读
                    numberInput.mBinding.leadingIcon.visibility = View.GONE
                    numberInput.mBinding.previewImage.visibility = View.GONE
                    // Disabling the edit text and giving it the disabled text colour makes the
                    // field look and act read-only, while the icons are hidden.
                    numberInput.mBinding.editText.isEnabled = false
                    numberInput.mBinding.editText.setTextColor(activity.getColor(R.color.text_disabled))
                    numberInput.mBinding.trailingIcon.visibility = View.GONE
                    companyInput.mBinding.leadingIcon.visibility = View.GONE
                    companyInput.mBinding.previewImage.visibility = View.GONE
                    companyInput.mBinding.editText.isEnabled = false
                    companyInput.mBinding.editText.setTextColor(activity.getColor(R.color.text_disabled))
                    companyInput.mBinding.trailingIcon.visibility = View.GONE
                    // Logistics section shown and application section hidden; the else branch does
                    // the reverse.
                    binding.logisticsLayout.visibility = View.VISIBLE
                    binding.applyLayout.visibility = View.GONE
                    (activity.mViewModel as MainViewModel).queryLogisticsHistory(order.reBackNumber)
                } else {
                    // Only the number field gets a text watcher here, built with mode 4.
                    binding.numberInput.isEnabled = true
                    binding.companyInput.isEnabled = true
                    binding.logisticsLayout.visibility = View.GONE
                    binding.applyLayout.visibility = View.VISIBLE
                    binding.titleBar.setCenterContent("申请售后")
                    val setInput = binding.numberInput.mBinding.editText
                    setInput.addTextChangedListener(MultiTextWatcher(activity, 4))
                }
            }
            1 -> {
                val name = p1 as String
                // The order detail refresh event is posted before the cancel event carrying the
                // name, and the screen is closed after both.
                app.livebus.LiveDataBus.get().channel("event_refresh_order_detail").postValue(true)
                app.livebus.LiveDataBus.get().channel("event_cancel_re_back_order").postValue(name)
                activity.finish()
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                val result = p1 as LogisticsData
                val adapter = activity.mLogisticsAdapter
                // Replaces the adapter's list with the trace entries of this result.
                adapter.submitList(result.logisticsTraceDetails)
            }
            4 -> {
                val address = p1 as UserBackAddressData
                val addressText = activity.mViewBinding.addressText
                // Example: name A, phone 1 and address X give the text "A 1" on one line and "X"
                // on the next.
                addressText.text = address.name + " " + address.phone + "\n" + address.address
            }
            else -> {
                // Fallback for every other mode: p1 must be a String and becomes the company
                // field's text.
                val name = p1 as String
                val binding = activity.mViewBinding
                binding.companyInput.mBinding.editText.setText(name)

            }
        }
    }
}
