/*
 * Dialog that lists four fixed refund reasons in a ShopReasonAdapter. Tapping a row records its
 * position in selectedIndex. The action button hands off to ClickHandler with code 1.
 */
package app.dynamic

import app.adapter.ShopReasonAdapter as ReBackShopAdapter
import app.mediapreview.BaseBindingDialog
import app.binding.RecyclerButtonBinding
import com.yang.module_main.data.ShopReasonData

/**
 * Refund Reason Fragment
 */
class RefundReasonFragment : BaseBindingDialog<RecyclerButtonBinding>() {
    lateinit var mReBackShopAdapter: ReBackShopAdapter
    /**
     * -1 means no reason has been chosen yet. A tap sets it to that row's index (0 to 3), and
     * later taps overwrite it.
     */
    var selectedIndex = -1
    /**
     * Defaults to REASON, which only type-checks a ShopReasonData item.
     */
    var changeHandler: Function2<Int, Any, Any> = ItemSelectHandler.REASON

    override fun initViewBinding(): RecyclerButtonBinding {
        return RecyclerButtonBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        super.initView()
        mReBackShopAdapter = ReBackShopAdapter()
        binding!!.recyclerView.adapter = mReBackShopAdapter
        mReBackShopAdapter.setOnItemClickListener { _, view, position ->
            selectedIndex = position
        }
        // selectedIndex refers to positions in this list, so reordering it changes which reason an
        // index means.
        val data = arrayListOf<ShopReasonData>(
            ShopReasonData("不想要了"),
            ShopReasonData("忘记用优惠券"),
            ShopReasonData("地址填错了"),
            ShopReasonData("其他原因"))
        mReBackShopAdapter.submitList(data)
        binding!!.actionButton.setOnClickListener (ClickHandler( this, 1))
    }
}
