/*
 * One-argument callbacks for the product detail screen, chosen by caseId. Case 0 fills the banner,
 * prices, sales count, title and image list from a loaded WareData. Case 1 merges a fresh list of
 * product models into the open choose dialog, carrying the current size or color pick over. Case 2
 * ends loading and shows a failure toast. Other cases show the first comment and its total count.
 */
package app.ui.callbacks

import android.graphics.Paint
import android.view.View
import app.binding.WareDetailBinding
import app.util.ListUtils
import app.common.AppUtils2
import app.util.ToastUtil
import com.yang.module_main.R
import com.yang.module_main.data.OrderCommentData
import com.yang.module_main.data.ProductModel
import com.yang.module_main.data.WareData
import com.yang.module_main.ui.activity.WareDetailActivity
import com.youth.banner.indicator.CircleIndicator
import kotlin.jvm.internal.Lambda

class WareDetailDataLambda(private val activity: WareDetailActivity,private val caseId: Int) :
    Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (caseId) {
            0 -> {
                p1 as WareData
                // The banner shows at most the first five images
                val limit = ListUtils.take(5, p1.imageUrlData) as MutableList<String>
                val mImageAdapter = BannerImageAdapter(limit, activity, 1)
                activity.run {
                    (mViewBinding as WareDetailBinding).banner.setAdapter(mImageAdapter)
                }
                activity.run {
                    (mViewBinding as WareDetailBinding).banner.addBannerLifecycleObserver(this)
                        .setIndicator(CircleIndicator(this))
                        .setIndicatorSelectedColor(getColor(R.color.orange_2))
                        .setIndicatorNormalColor(getColor(com.yang.lib_common.R.color.gray_1))
                        .isAutoLoop(true)
                        .setIndicatorGravity(0)
                }
                // Prices are formatted in place on p1 before display, so this WareData holds the
                // formatted values from here on.
                p1.price = AppUtils2.formatPrice(p1.price)
                p1.discountPrice = AppUtils2.formatPrice(p1.discountPrice)
                activity.run {
                    (mViewBinding as WareDetailBinding).apply {
                        // Only a discount of exactly 1.0 shows the plain price and hides the old
                        // price. Any other value, for example 0.8, shows the discount price with
                        // the original price beside it.
                        if (p1.discount == 1.0) {
                            priceText.text = p1.price.toString()
                            oldPriceText.visibility = View.GONE
                        } else {
                            priceText.text = p1.discountPrice.toString()
                            oldPriceText.visibility = View.VISIBLE
                            oldPriceText.text = "￥${p1.price}"
                        }
                        saleCountText.text = "已售 ${p1.saleCount}"
                        // The strike-through flag is set on every call, whether or not the old
                        // price is visible.
                        oldPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        titleText.text = p1.title
                        // The detail list gets every image, while the banner got at most five.
                        activity.mWareDetailAdapter.submitList(p1.imageUrlData)
                    }
                }
            }
            1 -> {
                p1 as List<ProductModel>
                // Nothing happens when no choose dialog is held (null).
                activity.chooseWareDialog?.let { di ->
                    if (di.selectType == 0) {
                        // getOrNull returns null for an index of -1 or past the end, so no earlier
                        // pick is carried over then.
                        val s = ListUtils.getOrNull(
                            di.selectedSizeIndex, di.mSizeWareModelAdapter.items
                        ) as ProductModel?
                        if (s != null && s.isCheck) {
                            p1.forEach { its ->
                                if (its.description == s.description) {
                                    its.isCheck = true
                                    if (its.stock.toInt() == 0) {
                                        di.selectedSizeIndex = -1
                                        di.selectedDescription = ""
                                        di.setMaxStock(its.stock.toInt())
                                    }
                                }
                            }
                        }
                        // The list is submitted whether or not an earlier pick matched.
                        di.mSizeWareModelAdapter.submitList(p1)
                    } else {
                        val c =
                            ListUtils.getOrNull(di.selectedColorIndex, di.mColorWareModelAdapter.items) as ProductModel?
                        if (c != null && c.isCheck) {
                            p1.forEach { its ->
                                if (its.color == c.color) {
                                    its.isCheck = true
                                    if (its.stock.toInt() == 0) {
                                        di.selectedColorIndex = -1
                                        di.selectedColor = ""
                                        di.setMaxStock(its.stock.toInt())
                                    }
                                }
                            }
                        }
                        di.mColorWareModelAdapter.submitList(p1)
                    }
                }
            }
            2 -> {
                p1 as Boolean
                // The Boolean's value is not read; any value ends loading and shows the failure
                // string.
                activity.dismissLoading()
                ToastUtil.show(activity.getString(R.string.fail))
            }
            else -> {
                p1 as List<OrderCommentData>
                // Only the first comment is shown, and its total field supplies the count. An
                // empty list leaves the earlier comment section unchanged.
                if (p1.isNotEmpty()) {
                    activity.run {
                        mWareEvaluateDetailAdapter.submitList(arrayListOf(p1[0]))
                        (mViewBinding as WareDetailBinding).commentCountText.text =
                            AppUtils2.formatCount(p1[0].total) + "条"
                    }
                }
            }
        }
        return Unit
    }
}
