package app.ui.callbacks

import android.widget.TextView
import app.binding.WareDetailBinding
import com.yang.module_main.R

/**
 * Names the ware detail callbacks use for the views of ware_detail, mapped onto WareDetailBinding
 * by their use on the page (see WareDetailMembers for the activity's names).
 */
val WareDetailBinding.saleCountText: TextView get() = footerText
/**
 * The view is looked up on every access, and the !! throws if ware_detail has no view with that
 * id.
 */
val WareDetailBinding.titleText: TextView get() = root.findViewById<TextView>(R.id.titleText)!!
val WareDetailBinding.commentCountText: TextView get() = root.findViewById<TextView>(R.id.commentCountText)!!
val WareDetailBinding.selectedText: TextView get() = root.findViewById<TextView>(R.id.selectedText)!!
