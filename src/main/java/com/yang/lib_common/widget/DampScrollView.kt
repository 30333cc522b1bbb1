/*
 * Lets the single child of this NestedScrollView be dragged past the top or bottom edge at a
 * damped rate, then springs it back. ACTION_DOWN saves the child's layout bounds. ACTION_MOVE
 * shifts the child relative to those bounds while the scroll is at an edge. ACTION_UP or
 * ACTION_CANCEL animates the child back and restores the bounds. Each event is still passed to
 * NestedScrollView afterwards, so ordinary scrolling keeps working.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.widget.NestedScrollView

/**
 * 带阻尼的scrollview
 */
class DampScrollView : NestedScrollView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 内容的父布局
     */
    private lateinit var parentView: View

    /**
     * 记录第一次触碰Y坐标
     */
    private var startY = 0

    /**
     * 回弹动画运行时间
     */
    private val animDuration = 250

    /**
     * item初始布局矩阵信息
     */
    private val initialRect = Rect()

    /**
     * 滑动阻尼系数,值越大,阻尼越小
     */
    private val dampingFactor = 0.3f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //记录坐标
                startY = ev.y.toInt()
                // These saved bounds are the rest position that both the drag offset and the
                // spring-back use; they are refreshed on every new touch.
                initialRect.set(
                    parentView.left,
                    parentView.top,
                    parentView.right,
                    parentView.bottom
                )
            }

            MotionEvent.ACTION_MOVE -> {


                // Measured from the ACTION_DOWN point, so the offset follows total finger travel,
                // not per-event deltas.
                val moveY: Float = ev.y - startY
                // && binds tighter than ||: the child shifts only when scrolled to the bottom and
                // dragging up (moveY < 0), or at the top and dragging down. Example: dragging up
                // 100 px at the bottom moves the child up 30 px with dampingFactor 0.3.
                if (parentView.measuredHeight <= scrollY + height && moveY < 0 || scrollY == 0 && moveY > 0) {
                    //缓慢移动item
                    parentView.layout(
                        initialRect.left,
                        initialRect.top + (moveY * dampingFactor).toInt(),
                        initialRect.right,
                        initialRect.bottom + (moveY * dampingFactor).toInt()
                    )
                }

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // The dragged top must be read before the layout reset below; otherwise the
                // animation would start and end at the same value.
                val x = parentView.top.toFloat()
                val y = initialRect.top.toFloat()

                //开始回弹
                val ta: Animation = TranslateAnimation(
                    0F,
                    0F,
                    x,
                    y
                )

                ta.duration = animDuration.toLong()
                ta.interpolator = AccelerateInterpolator()
                // The animation is attached and the child is laid out at its saved bounds at the
                // same moment, so only the drawing stays offset while it runs back.
                parentView.setAnimation(ta)


                // 设置回到正常的布局位置
                parentView.layout(
                    initialRect.left,
                    initialRect.top,
                    initialRect.right,
                    initialRect.bottom
                )
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (childCount <= 0)
            throw Exception("item is null")

        // At least one child is required and only the first is moved; this must be set before any
        // touch, because dispatchTouchEvent reads parentView on every event.
        parentView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }
}
