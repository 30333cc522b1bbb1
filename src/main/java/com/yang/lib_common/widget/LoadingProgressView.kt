/*
 * Draws a picture chosen at random from files under the external storage MFiles/picture folder,
 * scaled to full width, with a gradient progress line along the top edge. onSizeChanged stores the
 * size, builds the shader and loads a picture. Setting loadStart to false hides the view and loads
 * another picture, and setting mProgress redraws the line.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.View

import app.common.AppUtils2

import com.yang.lib_common.R

import app.util.ListUtils

import java.io.File
import java.util.Random

class LoadingProgressView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    /**
     * A null context throws a NullPointerException here.
     */
    private val mContext: Context = context!!
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 10f
    }
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var progressWidth = 0f
    private var loadedBitmap: Bitmap? = null
    var maxProgress: Long = 100
    var loadStart = true
        set(value) {
            field = value
            if (value) {
                visibility = VISIBLE
            } else {
                visibility = GONE
                progressWidth = 0f
                // Skipped before the first onSizeChanged, because the picture is scaled to the
                // view width.
                if (viewWidth != 0f && viewHeight != 0f) {
                    getBitmap()
                }
            }
        }
    private var shownProgress: Long = 0
    var mProgress: Long = 0
        set(value) {
            Log.i("TAG", "====: $field  $shownProgress")
            field = value
            // Redraws only when the value differs from the one last drawn.
            if (shownProgress == value) return
            shownProgress = value
            invalidate()
        }

    // 处理大小变化
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        // Four colours sit in the first 30 percent of the diagonal from top-left to bottom-right,
        // and the last colour fills the rest.
        paint.shader = LinearGradient(
            0f, 0f, viewWidth, viewHeight,
            intArrayOf(
                mContext.getColor(R.color.color_025EBD),
                mContext.getColor(R.color.color_8959FF),
                mContext.getColor(R.color.color_874DFE),
                mContext.getColor(R.color.color_841CCB),
                mContext.getColor(R.color.color_dc67fc)
            ),
            floatArrayOf(0f, 0.1f, 0.2f, 0.3f, 1.0f),
            Shader.TileMode.REPEAT
        )
        getBitmap()
    }


    private fun getBitmap() {
        val formatter = AppUtils2.compactDateFormat
        val folderPath = Environment.getExternalStorageDirectory().toString() + "/MFiles/picture"
        val list = arrayListOf<String>()
        // Collect file paths
        AppUtils2.collectFilePaths(folderPath, list)
        // 使用新列表来收集存在的文件路径
        val existingFiles = ArrayList<String>()
        for (path in list) {
            val file = File(path)
            if (file.exists()) {
                existingFiles.add(path)
            }
        }

        val shuffledList = ListUtils.shuffle(existingFiles)
        if (shuffledList.size > 0) {
            // With three files, Random().nextInt(2) gives index 0 or 1; with one file, the index
            // is always 0.
            val picked = shuffledList[Random().nextInt(if (shuffledList.size > 1) shuffledList.size - 1 else 1)]
            Log.i("TAG", "createBitmap: $picked")
            val decoded = BitmapFactory.decodeFile(picked)
            loadedBitmap = decoded
            // A null decode leaves loadedBitmap null, and onDraw then shows only white and the
            // line. Scaling keeps the aspect ratio using integer math: a 1000 x 500 image in a 400
            // px wide view becomes 400 x 200.
            loadedBitmap = decoded?.let { bitmap ->
                Bitmap.createScaledBitmap(
                    bitmap, viewWidth.toInt(), bitmap.height * (viewWidth.toInt()) / bitmap.width, // 根据宽度等比例缩放高度
                    true // 是否滤波
                )
            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        // 展示图片
        val bitmap = loadedBitmap
        if (bitmap != null) {
            // 裁剪高度
            val clip = canvas.saveLayer(
                0F, 0F,
                viewWidth, viewHeight, null
            )
            // Centres the picture vertically: a view height of 800 and a bitmap height of 200 put
            // its top at y = 300.
            canvas.drawBitmap(bitmap, 0f, (viewHeight / 2 - bitmap.height / 2), null)
            canvas.restoreToCount(clip)

        }
        // 展示进度条
        progressWidth = shownProgress * viewWidth / maxProgress
        val canvasLayer = canvas.saveLayer(
            0F, 0F,
            viewWidth, 30F, null
        )
        // The line is drawn along y = 0, so only the lower half of the 10 px stroke falls inside
        // the 30 px layer.
        canvas.drawLine(0f, 0f, progressWidth, 0f, paint)
        canvas.restoreToCount(canvasLayer)
    }
}
