/*
 * Draws a circular progress ring over its child views: a full grey circle, then a sky-blue arc
 * from the top whose length is sweepAngle in degrees. onSizeChanged stores the size, and
 * dispatchDraw uses it for the arc bounds. A Handler bound to the creating thread's looper and a
 * VideoCircleProgressTask built from this view are kept together. As a lifecycle observer,
 * onDestroy removes pending progressTask callbacks from that handler, so the view must be
 * registered with a lifecycle for that cleanup to run.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yang.lib_common.R
import app.ui.listeners.UnitSupplierFunction

class VideoCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DefaultLifecycleObserver {

    private var width = 0

    private var height = 0

    /**
     * One Paint draws both arcs, and only its colour changes between them.
     */
    private val paint: Paint = Paint().apply {
        color = context.getColor(R.color.Grey_CC)
        isAntiAlias = true
        strokeWidth = 8f
        style = Paint.Style.STROKE
    }

    internal var sweepAngle: Float = 0f

    internal val maxSeconds = 10

    internal var recordSeconds = maxSeconds

    var progressHandler: Handler? = null

    var onEndRecord: () -> Unit = UnitSupplierFunction.FIFTH

    val progressTask = VideoCircleProgressTask(this)

    init {
        var looper = Looper.myLooper()
        // Looper.myLooper() is null on a thread without a looper, so the !! throws if the view is
        // built on such a thread.
        progressHandler = Handler(looper!!)
    }

    /**
     * Drawing after super places the ring above the children. The 5-pixel inset keeps the 8-pixel
     * stroke inside the view: on a 200x200 view the oval spans 5 to 195.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        //先绘制背景
        paint.color = context.getColor(R.color.Grey_CC)
        canvas.drawArc(
            /* left = */ 5f,
            /* top = */ 5f,
            /* right = */ width.toFloat() - 5f,
            /* bottom = */ height.toFloat() - 5f,
            /* startAngle = */ 0f,
            /* sweepAngle = */ 360f,
            /* useCenter = */ false,
            /* paint = */ paint
        )
        //画外层大圆弧
        paint.color = context.getColor(R.color.Blue_skyblue)
        // A start angle of 270 degrees is twelve o'clock, and the arc grows clockwise. A
        // sweepAngle of 90 fills a quarter up to three o'clock.
        canvas.drawArc(
            5f,
            5f,
            width.toFloat() - 5,
            height.toFloat() - 5,
            270f,
            sweepAngle,
            false,
            paint
        ); //绘制圆弧
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Pending progressTask runs are dropped, and later calls through progressHandler?. do
        // nothing.
        progressHandler?.removeCallbacks(progressTask)
        progressHandler = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These values stay 0 until the first size change, so any draw before then gets negative
        // right and bottom bounds.
        width = w
        height = h

        Log.i("TAG", "onSizeChanged: $w  $h")
    }
}
