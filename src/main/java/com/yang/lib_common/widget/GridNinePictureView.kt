/*
 * Shows a list of image or video paths as a grid of rounded tiles, at most maxCount of them, and
 * paints a "+N" badge over the last tile when more entries were given. Assigning data inflates one
 * item view per shown entry and starts its image load. onMeasure then sizes every tile from the
 * width and column count, onLayout places the tiles row by row and records the last tile's
 * rectangle in bounds, and dispatchDraw paints the badge into that rectangle. cornerSize is read
 * when data is assigned, so setCornerSize must be called before data to take effect.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.graphics.toColorInt

import app.common.AppUtils2
import app.common.ImageLoader as ImageHelper

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.yang.lib_common.R

import kotlin.math.ceil

class GridNinePictureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    private val mContext: Context = getContext()
    private lateinit var childView: ViewGroup
    private var width: Int = 0
    private var itemSize: Int = 0
    /**
     * Full size of the last assigned list, not capped by maxCount; dispatchDraw subtracts maxCount
     * from it to get the badge number.
     */
    private var dataCount: Int = 0
    private var cornerSize: Float = 0f
    private var columns: Int = 3
    private val defaultColumns: Int
    /**
     * Rectangle of the tile at index maxCount - 1, filled in by onLayout and used by dispatchDraw
     * for the badge.
     */
    private val bounds = RectF()
    private var maxCount = 9
    private val backgroundPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val rowScale = 1


    private val horizontalSpacing = 10
    private val verticalSpacing = 10

    /**
     * Receives the tapped tile's index in data; by default taps are ignored.
     */
    var imageCallback: (Int) -> Unit = {}

    init {
        backgroundPaint.color = ("#afffffff").toColorInt()
        backgroundPaint.style = Paint.Style.FILL

        // 设置标签文字画笔
        textPaint.color = ("#8a8a8a").toColorInt()
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = AppUtils2.dpToPx(context, 30f).toFloat()

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GridNinePictureView)

        // Styleable index 0 gives the tile limit and index 1 the column count, each falling back
        // to its current default.
        maxCount = typedArray.getInt(0, 9)
        columns = typedArray.getInt(1, columns)
        defaultColumns = columns
        typedArray.recycle()
    }


    var data: List<String> = mutableListOf()
        set(value) {
            // Old tiles are removed first, so an empty list leaves no children and onMeasure then
            // gives the view zero height.
            this.removeAllViews()
            field = value
            dataCount = field.size
            if (field.isEmpty()) {
                return
            }
            val childCount = childCount
            // Resets columns to defaultColumns, the column count read from attributes, on every
            // assignment.
            this.columns = defaultColumns
            // Before the first measure itemSize is still 0, so images are requested at screen
            // width divided by columns; for example, 1080 px and 3 columns give 360.
            val defaultSize = AppUtils2.getScreenSize(context = context)[0] / columns
            // This local copy is capped at maxCount for the loop, while the field keeps the full
            // count for the badge.
            var dataCount = dataCount
            // 确保不超过最大图片数量
            if (dataCount > maxCount) {
                dataCount = maxCount
            }
            for (index in 0..<dataCount) {
                val itemView =
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.grid_nine_picture_view_item, this, false)
                childView = itemView as ViewGroup
                val shapeableImageView = childView.requireViewById<ShapeableImageView>(R.id.image)

                // 四角统一圆角
                val set = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, cornerSize)
                    .build()

                shapeableImageView.shapeAppearanceModel = set
                shapeableImageView.setOnClickListener {
                    imageCallback(index)
                }
                // Video entries also make image_icon visible; both branches load the image the
                // same way.
                if (AppUtils2.isVideoFile(data[index])) {
                    val imageIcon =
                        childView.requireViewById<ImageView>(R.id.image_icon)
                    imageIcon.visibility = VISIBLE
                    ImageHelper.loadResized(
                        if (itemSize == 0) defaultSize else itemSize,
                        mContext,
                        shapeableImageView,
                        data[index]
                    )
                } else {
                    Log.i("TAGmImageViewWidth", itemSize.toString() + ": " + width + " " + defaultSize)
                    ImageHelper.loadResized(
                        if (itemSize == 0) defaultSize else itemSize,
                        mContext,
                        shapeableImageView,
                        data[index]
                    )
                }
                this.addView(childView)
            }
        }


    /**
     * Children are drawn first, so the badge lands on top of the last tile. With 11 entries and
     * maxCount 9 the badge reads +2; with 9 or fewer nothing extra is drawn.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // 标签
        val count = this.dataCount.minus(maxCount)
        if (count > 0) {
            var layer = canvas.saveLayer(bounds, null)
            // 绘制背景
            canvas.drawRect(bounds, backgroundPaint)
            // This restores the "off-screen" canvas to the original one, it's similar to
            // the undo of saveLayer.
            canvas.restoreToCount(layer)
            layer = canvas.saveLayer(bounds, null)
            val text = "+$count"
            // 计算文字的x坐标（居中）
            val x =
                bounds.left.plus(bounds.right.minus(bounds.left).div(2)) - textPaint.measureText(text)
                    .div(2)
            // ascent is negative, so with descent 8 and ascent -28 the baseline sits (28 - 8) / 2
            // = 10 px below the center, which roughly centers the glyphs vertically.
            val y =
                bounds.top.plus(bounds.bottom.minus(bounds.top).div(2)) + kotlin.math.abs(
                    kotlin.math.abs(textPaint.descent()) + textPaint.ascent()
                ).div(2)
            canvas.drawText(text, x, y, textPaint)
            canvas.restoreToCount(layer)
        }
    }

    /**
     * A tile in column 0 starts a new row at x 0, and every other tile moves right by itemSize
     * plus horizontalSpacing. With itemSize 350, a row's tiles start at 0, 360 and 720, and row 1
     * starts at y 360.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount1 = childCount
        var lastX = 0
        var lastY = 0
        for (i in 0..<childCount1) {
            val childAt = getChildAt(i)
            // 位置
            val row = i / columns
            val column = i % columns
            // 每行第一个从左侧开始并换行
            if (column == 0) {
                if (row > 0) {
                    lastY += itemSize + verticalSpacing
                }
                lastX = 0
            } else {
                lastX += itemSize + horizontalSpacing
            }
            childAt.layout(
                lastX,
                lastY * rowScale,
                lastX + itemSize,
                (lastY + itemSize) * rowScale
            )
            // Only the tile at position maxCount - 1 updates bounds, which is where the badge is
            // drawn.
            if (i == maxCount - 1) {
                bounds.set(
                    lastX.toFloat(),
                    lastY * rowScale.toFloat(),
                    (lastX + itemSize).toFloat(),
                    (lastY + itemSize) * rowScale.toFloat()
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // For a width of 1080 and 3 columns, each tile is 360 - 10 = 350 px, which leaves room for
        // the spacing that onLayout adds.
        itemSize = size.div(columns) - horizontalSpacing
        val childCount = this.childCount
        for (i in 0..<childCount) {
            getChildAt(i).apply {
                val layoutParams = this.layoutParams
                layoutParams.width = itemSize
                layoutParams.height = itemSize
                // Layout params are overwritten before measureChildren runs, so the children
                // measure to exactly itemSize.
                setLayoutParams(layoutParams)
            }
        }
        this.measureChildren(widthMeasureSpec, heightMeasureSpec)


        // 获取动态行数
        val oneSize = size.div(columns)
        // The row count is ceil(min(dataCount, maxCount) / columns); for 11 entries, maxCount 9
        // and 3 columns, that gives 3 rows, so the height is 3 * 360 = 1080.
        val ceil =
            ceil(
                if (dataCount > maxCount) {
                    maxCount
                } else {
                    dataCount
                }.div(columns.toFloat()).toDouble()
            ).toFloat().toInt() * rowScale
        setMeasuredDimension(size, oneSize.times(ceil))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
    }


    fun setCornerSize(cornerSize: Float) {
        this.cornerSize = cornerSize
    }

    fun getCornerSize(): Float {
        return cornerSize
    }
}
