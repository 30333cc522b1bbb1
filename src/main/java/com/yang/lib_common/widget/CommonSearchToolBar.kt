package com.yang.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.common.AppUtils2
import app.dynamic.ClickHandler
import app.ui.listeners.SearchEditorActionListener
import app.ui.listeners.SearchToolBarCallback
import com.yang.lib_common.R

/**
 * 搜索标题栏：返回、搜索输入框（带清除）、右侧“取消”。键盘搜索键把输入内容交给 searchListener。
 */
class CommonSearchToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnSearchListener {
        fun onSearch(content: String)
    }

    val etSearch: EditText
    var searchListener: OnSearchListener? = null

    var imageBackCallBack: (() -> Unit)? = null
    var rightContentCallBack: (() -> Unit)? = null
    var imageAddCallBack: (() -> Unit)? = null

    init {
        // attachToRoot is true, so the layout's views become direct children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_common_search_tool_bar, this, true)
        // requireViewById throws if an id is missing from the layout, which fails construction.
        etSearch = requireViewById(R.id.et_search)
        val ivClear = requireViewById<ImageView>(R.id.iv_search_clear)
        // Clicks are throttled. Index 0 is passed for the back icon and 1 for the right text.
        AppUtils2.throttleClicks(requireViewById<ImageView>(R.id.iv_search_back)).subscribe(SearchToolBarCallback(this, context, 0))
        AppUtils2.throttleClicks(requireViewById<TextView>(R.id.tv_search_right)).subscribe(SearchToolBarCallback(this, context, 1))
        ivClear.setOnClickListener(ClickHandler(this, 4))
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        // The clear icon follows the text: hidden while it is empty, shown otherwise.
        etSearch.doAfterTextChanged {
            ivClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
