/*
 * Draws a bitmap that scrolls vertically behind the view's children. In scrollType 2 it loops
 * endlessly; in scrollType 3 it moves up until the image's bottom meets the view's bottom, then
 * back down to the top, and repeats. Loading starts once the view has a size: onSizeChanged, or a
 * later imageUrl or imageUrlRes assignment, hands the source to Glide, and scaleBitmap stores a
 * width-fitted copy together with the repeat count. From then on, onDraw paints at offset and
 * calls updateScroll, which moves offset by speed and posts the next invalidate. This forms a
 * redraw loop that the lifecycle callbacks stop and restart.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.listeners.ImageScrollTarget

import com.bumptech.glide.Glide
import com.yang.lib_common.R

class ImageScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Vertical translation of the bitmap in pixels; updateScroll changes it by speed once per
     * drawn frame.
     */
    private var offset = 0f
    /*View视图宽度*/
    private var viewWidth = 0

    /*View视图高度*/
    private var viewHeight = 0


    /*Bitmap位图*/
    var bitmapImg: Bitmap? = null
    private val paint: Paint = Paint()
    private val matrixBg: Matrix = Matrix()

    /*滚动速度*/
    var speed = 0.5f

    /*设置滚动类型,默认为循环滚动2,背景单次往返滚动3*/
    var scrollType = 2

    /*背景图资源*/
    @DrawableRes
    var imageUrlRes = 0
        set(value) {
            field = value

            // Before the first size change the source is only stored; onSizeChanged loads it
            // later.
            if (viewWidth == 0 || viewHeight == 0) {
                return
            }
            loadImage()
        }


    /*背景图地址*/
    var imageUrl = ""
        set(value) {
            field = value

            if (viewWidth == 0 || viewHeight == 0) {
                return
            }
            loadImage()
        }

    /*用于控制滚动方向*/
    private var direction = 4

    /*View是否不可见,控制滚动invalidate*/
    private var ondestroy = false

    private var bitmap: Bitmap? = null
    private var repeatV: Int = 0

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ondestroy = true
        Log.i("ImageScrollView", "onDestroy: ")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!ondestroy) {
            ondestroy = true
        }
        Log.i("ImageScrollView", "onPause: ")
    }

    /**
     * Restarting needs this explicit updateScroll call, because no onDraw runs once the loop has
     * stopped. These callbacks fire only while the view is registered as an observer on a
     * lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (ondestroy) {
            ondestroy = false
            updateScroll()
        }
        Log.i("ImageScrollView", "onResume: ")
    }

    private fun loadImage() {
        // A non-empty imageUrl takes precedence over imageUrlRes.
        if (imageUrl.isEmpty() && imageUrlRes == 0) {
            return
        }
        Glide.with(this).asBitmap().load(if (imageUrl.isEmpty()) imageUrlRes else imageUrl)
            .into(ImageScrollTarget(this))
    }

    fun updateScroll() {
        if (bitmap != null) {
            val imgHeight = bitmap?.height
            when (scrollType) {
                3 -> {
                    if (imgHeight != null) {
                        // For an image 3000 px tall in a 1920 px view, offset falls until 3000 +
                        // offset reaches 1920 at -1080, then rises until it is back at 0.
                        if (imgHeight + offset <= viewHeight.toFloat()) {
                            direction = 5
                        }
                        if (imgHeight + offset >= imgHeight.toFloat()) {
                            direction = 4
                        }
                    }
                    if (direction == 4) {
                        offset -= speed
                    }
                    if (direction == 5) {
                        offset += speed
                    }
                }

                2 -> {
                    if (imgHeight != null) {
                        // Once the first copy has scrolled fully above the top, the copy below
                        // sits exactly where the first one started, so resetting offset to 0 keeps
                        // the picture on screen unchanged.
                        if (imgHeight.plus(offset) <= 0f) {
                            offset = 0f
                        }
                    }
                    offset -= speed
                }
            }
            // 绘制完成即将回调重绘
            if (!ondestroy) {
                postInvalidate()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.viewWidth = w
        this.viewHeight = h
        Log.i("ImageScrollView", "onSizeChanged: $w  $h  $imageUrl")
        loadImage()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bitmap != null) {
            val imgHeight = bitmap?.height
            when (scrollType) {
                2 -> {
                    // 按当前偏移绘制第一张图
                    if (imgHeight != null) {
                        if (imgHeight + offset != 0f) {
                            matrixBg.reset()
                            matrixBg.postTranslate(0f, offset)
                            canvas.drawBitmap(bitmap!!, matrixBg, paint)
                        }

                        // 图片未填满视图时，向下接续绘制 repeatV 张
                        if (imgHeight.plus(offset) < this.measuredHeight.toFloat()) {
                            for (index in 0..<repeatV) {
                                matrixBg.reset()
                                matrixBg.postTranslate(0f, offset + bitmap!!.height * (index + 1))
                                canvas.drawBitmap(bitmap!!, matrixBg, paint)
                            }
                        }
                    }
                }

                3 -> {
                    // 单次往返滚动
                    matrixBg.reset()
                    matrixBg.postTranslate(
                        0f,
                        offset
                    )
                    canvas.drawBitmap(bitmap!!, matrixBg, paint)
                }
            }
            // Scheduling the next step after each draw keeps the animation running only while
            // frames are actually drawn.
            updateScroll()
        }
    }


    init {
        // A FrameLayout skips onDraw by default, so drawing must be enabled for the image to
        // appear.
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageScrollView)
        typedArray.apply {
            // Styleable index 1 gives the speed and index 0 the scroll type, which defaults to 2.
            speed = getFloat(1, speed)
            scrollType = getInt(0, 2)
            recycle()
        }

        Log.i("ImageScrollView", "constructor: $viewWidth  $viewHeight")
    }


    companion object {
        /**
         * Stores a copy scaled to the view's measured width with the aspect ratio kept; for
         * example, 1000 x 2000 at width 1080 becomes 1080 x 2160. It also sets repeatV from the
         * measured height. Both measured sizes must already be known, because a zero width cannot
         * be scaled to and a zero newHeight would make the division fail.
         */
        fun scaleBitmap(imageScrollView: ImageScrollView, bitmap: Bitmap) {
            // 创建一个可修改的bitmap
            val mutableBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)!!
            // 获取原始尺寸
            val originalWidth = mutableBitmap.width
            val originalHeight = mutableBitmap.height
            // 按视图宽度缩放，保持宽高比
            val newWidth = imageScrollView.measuredWidth
            val newHeight = originalHeight * newWidth / originalWidth


            imageScrollView.bitmap = Bitmap.createScaledBitmap(mutableBitmap, newWidth, newHeight, true)

            imageScrollView.repeatV = imageScrollView.measuredHeight / newHeight + 1
            // 释放原始bitmap内存
            if (!mutableBitmap.isRecycled) {
                mutableBitmap.recycle()
                System.gc()
            }
            imageScrollView.requestLayout()
            imageScrollView.invalidate()
        }
    }
}
