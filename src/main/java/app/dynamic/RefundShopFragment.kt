/*
 * Dialog that lists four fixed refund reasons in a ShopReasonAdapter bound to the list view. A row
 * tap stores its position in selectedIndex. The button hands both this fragment and its binding to
 * BindingClickListener with code 1.
 */
package app.dynamic

import app.adapter.ShopReasonAdapter as ReBackShopAdapter
import app.mediapreview.BaseBindingDialog
import app.binding.ReasonDialogBinding
import app.chat.ui.ChatClickHandler as BindingClickListener
import com.yang.module_main.data.ShopReasonData

/**
 * Refund Shop Fragment
 */
class RefundShopFragment : BaseBindingDialog<ReasonDialogBinding>() {
    /**
     * -1 until a row is tapped. After that it holds the tapped row's index (0 to 3), and each new
     * tap overwrites it.
     */
    var selectedIndex = -1

    lateinit var mReBackShopAdapter: ReBackShopAdapter

    /**
     * Defaults to REASON_DESC, which only casts a ShopReasonData item and a String value.
     */
    var changeHandler: Function3<Int, Any, Any, Any> = ProductChangeHandler.REASON_DESC

    override fun initViewBinding(): ReasonDialogBinding {
        return ReasonDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        super.initView()
        mReBackShopAdapter = ReBackShopAdapter()
        binding!!.list.adapter = mReBackShopAdapter

        mReBackShopAdapter.setOnItemClickListener { _, view, position ->

            selectedIndex = position

        }



        // Indices in selectedIndex follow this order.
        val data = arrayListOf<ShopReasonData>(
            ShopReasonData("不想要了"),
            ShopReasonData("不是我买的，发错货了"),
            ShopReasonData("质量问题"),
            ShopReasonData("其他原因"))

        mReBackShopAdapter.submitList(data)


        // The listener also receives the binding, so it gets direct access to this dialog's views.
        binding!!.button.setOnClickListener (BindingClickListener( this, binding!!, 1))

    }

}
