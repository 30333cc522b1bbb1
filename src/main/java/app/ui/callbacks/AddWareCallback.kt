/*
 * Handles the outcomes of publishing a product on AddWareActivity, with caseIndex choosing the
 * branch each instance runs. 0 turns the uploaded image URL list into a product map and sends it
 * to mViewModel.insertProduct. 1 reports failure and dismisses the loading state, and any other
 * value dismisses it, reports success and closes the activity.
 */
package app.ui.callbacks

import com.yang.module_main.data.ProductModel
import com.yang.module_main.ui.activity.AddWareActivity
import app.util.ToastUtil

class AddWareCallback(
    private val activity: AddWareActivity,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                activity.run {
                    // 发布货物
                    val imageUrlList = result as List<String>
                    val dataMap: MutableMap<String, Any> = LinkedHashMap()
                    dataMap["id"] = activity.productId
                    dataMap["name"] = ""
                    dataMap["title"] = mViewBinding.titleEdit.text.toString()
                    // The cheapest inventory row sets the price, and prices that do not parse rank
                    // as infinity: for "12.5", "abc" and "8" the result is "8", and an empty list
                    // gives "0.0".
                    dataMap["price"] =
                        mInventoryAdapter.items.minByOrNull { it.price.toDoubleOrNull() ?: Double.POSITIVE_INFINITY }?.price ?: "0.0"
                    dataMap["productType"] = "1"
                    dataMap["imageUrlData"] = imageUrlList
                    dataMap["mProductModelList"] = mInventoryAdapter.items as MutableList<ProductModel>
                    mViewModel.insertProduct(dataMap)
                }
            }

            1 -> {
                activity.run {
                    // 发布失败
                    ToastUtil.show("发布失败")
                    dismissLoading()
                }
            }

            else -> {
                activity.run {
                    // 发布成功
                    dismissLoading()
                    ToastUtil.show("发布成功")
                    activity.finish()
                }
            }
        }
        return Unit
    }
}
