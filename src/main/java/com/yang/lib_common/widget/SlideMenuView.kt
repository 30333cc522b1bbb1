/*
 * Lays its children out in one row and slides that row sideways on a swipe to show or hide a menu.
 * The first child is the content and sets the height; later children are menu items placed to its
 * right. The measured width is the sum of all child widths. onTouchEvent records the down point,
 * keeps the parent from intercepting mostly horizontal moves, and on release animates translationX
 * between 0 and minus the menu width, tracking the state in menuOpen.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import kotlin.math.abs

class SlideMenuView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr) {

    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * With children 300, 80 and 80 px wide, this returns 460.
     */
    private fun getChildCountWidth(): Int {
        val childCount = childCount
        var size = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            size += childAt.measuredWidth
        }
        return size
    }

    /**
     * This is how far the row shifts left to open, which is 160 in that example.
     */
    private fun getMenuChildCountWidth(): Int {
        val childCount = childCount
        var size = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (i != 0) {
                size += childAt.measuredWidth
            }
        }
        return size
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        var measuredWidth = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (i == 0){
                measuredWidth += childAt.measuredWidth
                childAt.layout(0, 0, childAt.measuredWidth, childAt.measuredHeight)
            }else{
                // Each item starts where the previous one ended and takes the first child's
                // height, so the items span 300 to 380 and 380 to 460.
                childAt.layout(measuredWidth, 0, measuredWidth+childAt.measuredWidth, getChildAt(0).measuredHeight)
                measuredWidth += childAt.measuredWidth
            }
        }
    }

    private var menuOpen = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // At least one child is required, because the first child's height becomes this view's
        // height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val childAt = getChildAt(0)
        setMeasuredDimension(getChildCountWidth(), childAt.measuredHeight)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.i("TAG", "onSizeChanged: $h")
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                Log.i("TAG", "ACTION_DOWN:  $downX  $downY  ${event.x}   ${event.rawX}")
            }

            MotionEvent.ACTION_MOVE -> {
                // Travel of more than 20 px horizontally and less than 30 px vertically since the
                // down point stops the parent from taking the gesture.
                if ((event.x - downX) > 20 && abs(event.y - downY) < 30 || (abs(event.x - downX) > 20 && abs(event.y - downY) < 30)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                Log.i("TAG", "ACTION_MOVE: ${event.x}   ${event.rawX}")
                Log.i("TAG", "ACTION_MOVE===: ${event.x - downX} ${getChildCountWidth()}  ${(event.x - downX) + getChildCountWidth().toFloat()}")

            }

            MotionEvent.ACTION_UP -> {
                if (menuOpen) {
                    Log.i("TAG", "dispatchTouchEvent:  $downY  ${event.y}")
                    // While the menu is open, only a rightward swipe closes it.
                    if ((event.x - downX) > 20 && abs(event.y - downY) < 30) {
                        animate()
                            .translationX(0f)
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(300)
                            .start()
                        menuOpen = false
                    }
                } else {
                    // While the menu is closed, a swipe in either direction opens it.
                    if ((abs(event.x - downX) > 20 && abs(event.y - downY) < 30)) {
                        animate()
                            .translationX(-getMenuChildCountWidth().toFloat())
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(300)
                            .start()
                        menuOpen = true
                    }
                }

                Log.i("TAG", "ACTION_UP:$downX   ${event.x}   ${event.rawX}")

            }
        }
        // Returning true keeps the later MOVE and UP events coming here after ACTION_DOWN.
        return true
    }


}
