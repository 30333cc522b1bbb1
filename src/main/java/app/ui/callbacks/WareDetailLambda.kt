/*
 * Wraps one of two deferred actions as a no-argument function, chosen by the secondary constructor
 * used. For image preview, the list goes in activity, the clicked position in chIn and the screen
 * in styleConstPool, with index 0. For a regex search, the Regex, the start index and the input go
 * into those same fields, with index 1. invoke therefore casts each field according to index.
 */
package app.ui.callbacks

import app.mediapreview.ImagePreviewDialog
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_main.ui.activity.show

/**
 * 商品详情页的交互对象集合
 * 用于商品详情页的图片预览，以及从指定位置开始的正则匹配
 */
class WareDetailLambda private constructor(
    activity: Any?,
    chIn: Int,
    styleConstPool: Any?,
    val index: Int
) : Function0<Any?> {
    // 存储各种交互所需的参数
    val activity: Any?
    val chIn: Int
    val styleConstPool: Any?


    init {
        this.activity = activity
        this.chIn = chIn
        this.styleConstPool = styleConstPool
    }

    override fun invoke(): Any? {
        when (index) {
            // 类型0：图片预览交互
            0 -> {
                // 创建图片预览对话框（传入图片列表和当前选中位置）
                val dialog = ImagePreviewDialog(activity as List<String>, chIn)
                // 显示预览对话框（使用当前Activity的FragmentManager）
                dialog.show((styleConstPool as WareDetailActivity).supportFragmentManager)
                return Unit
            }

            // 其他类型：正则表达式匹配
            else -> {
                // Returns a MatchResult or null. Regex.find throws IndexOutOfBoundsException when
                // chIn is negative or greater than the input length; for example, start 6 on a
                // 5-character input throws, while start 5 is allowed.
                val regex = activity as Regex
                val input = styleConstPool as CharSequence
                // 从指定位置开始查找匹配，未找到匹配则返回null
                return regex.find(input, chIn)
            }
        }
    }

    // 辅助构造函数：图片预览交互
    constructor(imageList: List<*>?, clickedIndex: Int, activity: WareDetailActivity) : this(
        imageList, clickedIndex, activity, 0
    )

    // 辅助构造函数：正则匹配
    constructor(regex: Regex, input: CharSequence, startIndex: Int) : this(regex, startIndex, input, 1)
}
