/*
 * Inflates one child per item of dataList from a layout id, lets a binder fill each child, and
 * wraps the children left to right into rows. setData and addItem change the list and call
 * refreshViews, which rebuilds every child and requests layout. onMeasure and onLayout apply the
 * same wrapping rule, so the measured height matches where the children are placed.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yang.lib_common.R
import kotlin.math.max

class FlowLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing = 40 // 水平间距
    private var verticalSpacing = 20   // 垂直间距
    val dataList: MutableList<Any> = ArrayList<Any>() // 数据列表
    private var itemLayoutId = 0 // 列表项布局ID
    private var itemBinder: ((View, Int, Any, List<Any>) -> Unit)? =
        null  // 数据绑定接口

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutView)
        // Read with getInt, so the values are plain pixel counts; the defaults 40 and 20 match the
        // field initializers.
        horizontalSpacing = ta.getInt(R.styleable.FlowLayoutView_horizontalSpacing, 40)
        verticalSpacing = ta.getInt(R.styleable.FlowLayoutView_verticalSpacing, 20)
        ta.recycle()
    }

    /**
     * Rebuilds from scratch with the layout id and binder last given to setData; the binder
     * receives each item's view, its index, the item and the whole list.
     */
    fun refreshViews() {
        removeAllViews()
        dataList.forEachIndexed { index, any ->
            val itemView = LayoutInflater.from(context).inflate(itemLayoutId, this, false)
            addView(itemView)
            itemBinder?.invoke(itemView, index, any, dataList)
        }
        requestLayout()
        invalidate()
    }

    /** Appends one item and rebuilds the children. */
    fun addItem(item: Any) {
        dataList.add(item)
        refreshViews()
    }

    fun setData(
        itemLayoutId: Int,
        data: List<Any>,
        itemBinder: ((View, Int, Any, List<Any>) -> Unit)?
    ) {
        this.itemLayoutId = itemLayoutId
        this.itemBinder = itemBinder
        // The items are copied into dataList, so later changes to data are not seen until setData
        // or addItem runs again.
        removeAllViews()
        dataList.clear()
        dataList.addAll(data)
        refreshViews()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图的坐标
    ///////////////////////////////////////////////////////////////////////////
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount   // 子视图个数

        var left = 0
        var top = 0
        var maxLineHeight = 0
        for (i in 0 until count) {
            val view: View = getChildAt(i)
            val childW = view.measuredWidth
            val childH = view.measuredHeight

            // A child stays on the row only while its right edge is strictly left of the width.
            // Example: width 300, spacing 40, children 100 wide: the first sits at 0 and the
            // second at 140. The third would end at 380, so it starts a new row, placed below the
            // tallest child of the previous row plus verticalSpacing.
            if (left + childW < measuredWidth) {
                maxLineHeight = max(childH, maxLineHeight)
            } else {
                top += maxLineHeight + verticalSpacing
                left = 0
                maxLineHeight = childH
            }
            view.layout(left, top, left + childW, top + childH)
            // Spacing is added after every child, so it also counts in the next child's fit test.
            left += childW + horizontalSpacing
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图的测量
    ///////////////////////////////////////////////////////////////////////////
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured with this view's own specs before the rows are summed.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        var usedWidth = 0
        var totalHeight = 0
        var lineHeight = 0
        for (i in 0 until count) {
            val view: View = getChildAt(i)
            val childW = view.measuredWidth
            val childH = view.measuredHeight
            if (usedWidth + childW < measuredWidth) {
                lineHeight = max(childH, lineHeight)
            } else {
                totalHeight += lineHeight + verticalSpacing
                usedWidth = 0
                lineHeight = childH
            }
            usedWidth += childW + horizontalSpacing
        }

        // Width is the spec size whatever the mode. Height is each finished row plus
        // verticalSpacing, plus the last row's height, so a view with no children measures 0 high.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            totalHeight + lineHeight
        ) // 设置测量的宽高
    }
}
