/*
 * Acts on the selection held in SelectionState, by actionMode. Mode 0 shows the chosen color and
 * description on the detail page, and any other value confirms the selection. Confirming needs an
 * address and both indices set. It reports productModelId and price through actionListener. Then
 * it either adds to the cart when minusButton is 0, or packs the current WareData into a one-item
 * JSON list and opens OrderDetailActivity with it.
 */
package app.ui.callbacks

import app.binding.WareDetailBinding
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.WareData
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import app.common.AppUtils2
import dynamic.SelectionState
import app.util.ToastUtil

class WareDetailAction(
    private val selectionState: SelectionState,
    private val wareDetailActivity: WareDetailActivity,
    private val actionMode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (actionMode) {
            0 -> {
                // The label is left unchanged until both parts are non-empty.
                if (selectionState.selectedColor.isNotEmpty() &&
                    selectionState.selectedDescription.isNotEmpty()) {
                    (wareDetailActivity.mViewBinding as WareDetailBinding).selectedText.text =
                        "已选 ${selectionState.selectedColor}/${selectionState.selectedDescription}"
                }
            }

            else -> {

                if(selectionState.address==null)
                {
                    ToastUtil.show("请选择地址")
                    return Unit
                }

                // -1 means nothing is chosen for that part, and either one missing stops the
                // confirm.
                if(selectionState.selectedColorIndex==-1||selectionState.selectedDescriptionIndex==-1)
                {
                    ToastUtil.show("请选择颜色或者尺码")
                    return Unit
                }

                // size uses the same color/description form as the label, so red and XL give
                // "red/XL".
                val size="${selectionState.selectedColor}/${selectionState.selectedDescription}"
                // The listener runs before the cart or order branch, even if mWareData later turns
                // out null.
                selectionState.actionListener(selectionState.productModelId, selectionState.price)

                // Only the order path dismisses the selection; the cart path leaves it open.
                if(selectionState.minusButton==0)
                {
                    (wareDetailActivity.mViewModel as MainViewModel).addShoppingCar(wareDetailActivity.productId,selectionState.quantity,size,selectionState.productModelId)
                }else
                {
                    (wareDetailActivity.mViewModel as MainViewModel).mWareData.value?.let {
                        // The WareData held in mWareData is changed in place, so the view model's
                        // value keeps the new quantity, price, sku and address afterwards.
                        val dataList = mutableListOf<WareData>()
                        it.quantity=selectionState.quantity
                        it.price=selectionState.price
                        it.productSku= size
                        it.mUserAddressData= selectionState.address
                        it.productModelId=selectionState.productModelId
                        dataList.add(it)
                        // The list is serialised as MutableList<WareData> and passed as the data
                        // string extra.
                        val migrationGson = AppUtils2.gson.toJson(dataList, object : TypeToken<MutableList<WareData>>() {}.type)
                        AppUtils2.buildPostcard("/module_main/activity/OrderDetailActivity")
                            .withString("data",migrationGson)
                            .navigation()

                    }
                    // Dismissal runs even when mWareData is null and no navigation happened.
                    selectionState.dismiss()
                }

            }
        }
        return Unit
    }

}
