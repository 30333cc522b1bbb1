package com.yang.module_main.ui.activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ListDetailBinding
import app.binding.WareDetailBinding
import app.dynamic.ChooseWareDialog
import com.yang.module_main.data.ProductModel

/**
 * Names WareDetailActivity uses for the views of ware_detail, mapped onto WareDetailBinding's
 * fields by their use on the page.
 */
val WareDetailBinding.commonToolBar get() = toolbar
val WareDetailBinding.detailRecycler get() = list
val WareDetailBinding.evaluateRecycler get() = relatedList
val WareDetailBinding.stvPay get() = buyText
val WareDetailBinding.stvAddCar get() = moreText
val WareDetailBinding.llChat get() = menuA
val WareDetailBinding.llShopCar get() = menuB
val WareDetailBinding.llCollection get() = menuC
val WareDetailBinding.llGg get() = menuD
val WareDetailBinding.sllComment get() = searchBar
val WareDetailBinding.imageView1 get() = icon
val WareDetailBinding.salePrice get() = priceText
val WareDetailBinding.tvPrice get() = oldPriceText
val WareDetailBinding.textView2 get() = countText
val WareDetailBinding.textView3 get() = footerText
val WareDetailBinding.textView5 get() = statusText
val WareDetailBinding.textDesc get() = nameText
/**
 * Looked up by id on every access; the `!!` throws if the layout has no view with this id.
 */
val WareDetailBinding.tvCommentText: android.widget.TextView get() = root.findViewById<android.widget.TextView>(com.yang.module_main.R.id.tvCommentText)!!

/**
 * Shows the dialog under its class name as tag, at once (so its binding exists on return); a dialog
 * already showing is left as it is, so a second call does not add it twice.
 */
fun DialogFragment.show(manager: FragmentManager) {
    // showNow commits at once and throws once the activity's state is saved; isAdded only guards
    // against adding the same dialog twice.
    if (!isAdded) showNow(manager, javaClass.simpleName)
}

/** The dialog's binding; null until the dialog has been shown. */
val ChooseWareDialog.showPrice: ListDetailBinding? get() = binding

/**
 * The same view as ListDetailBinding.stvConform below; the two names are interchangeable.
 */
val ListDetailBinding.actionButton get() = actionText

/**
 * Models filtered by the last picked kind: after a colour pick (kind 0) they fill the size list,
 * after a size pick the colour list.
 */
fun ChooseWareDialog.setModelItem(items: MutableList<ProductModel>) {
    if (lastClickKind == 0) {
        mSizeWareModelAdapter.submitList(items)
    } else {
        mColorWareModelAdapter.submitList(items)
    }
}

/** The dialog's confirm button. */
val ListDetailBinding.stvConform get() = actionText

/** The address form's confirm button. */
val app.binding.EditTextFormBinding.stvConform get() = resetText

/** A repeated detail query after an incomplete answer; the flag only marks the retry. */
fun com.yang.module_main.viewmodel.MainViewModel.queryProductDetail(id: String, retry: Boolean) = queryProductDetail(id)
