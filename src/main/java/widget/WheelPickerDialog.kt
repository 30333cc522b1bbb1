package widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.ui.MultiCallback
import app.model2.AddressEntity
import app.model2.ProvinceEntity
import wheel.WheelLayoutManager

/**
 * Bottom dialog with the province/city/district wheels; the regions come from [layoutManager]'s asset,
 * parsed by [adapter], when the dialog is shown. 确定 hands the chosen regions to [itemClickListener].
 */
class WheelPickerDialog(activity: Activity) : Dialog(activity) {
    var layoutManager: WheelLayoutManager? = null
    var adapter: MultiCallback? = null
    var itemClickListener: ((List<AddressEntity>) -> Unit)? = null
    val wheelLayout = WheelLayout(activity)
    val contentView: View?

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        val confirm = TextView(activity)
        confirm.text = "确定"
        confirm.gravity = Gravity.END
        confirm.setPadding(40, 30, 40, 30)
        confirm.setOnClickListener {
            // Nothing is delivered while no region is chosen, for example before the data arrives,
            // but the dialog still closes.
            wheelLayout.selected().takeIf { it.isNotEmpty() }?.let { itemClickListener?.invoke(it) }
            dismiss()
        }
        root.addView(confirm)
        root.addView(wheelLayout)
        setContentView(root)
        contentView = root
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun show() {
        super.show()
        // Applied after show() so the dialog spans the full width at the bottom of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Without a manager or a parser the wheels stay empty, and 确定 only dismisses.
        val manager = layoutManager ?: return
        val parser = adapter ?: return
        // Each show starts a new load, so reopening the dialog parses the asset again and resets
        // every wheel to its first entry.
        manager.load(parser) { provinces: List<ProvinceEntity> -> wheelLayout.setData(provinces, manager.mode) }
    }
}
