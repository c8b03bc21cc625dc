/*
 * Draws a triangle at the view's top-left, from (0,0) down to (20,20) and back up to (40,0). It is
 * filled with color, outlined in white, and has a white line along its top edge. Coordinates are
 * raw pixels and do not scale with the view size or density.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ChartSquareView : View {

    /**
     * Every constructor ends in the three-argument one, so both paints exist before any draw.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * Read once, in the constructor, into fillPaint. Property initializers run before the
     * constructor body, so this value is set by then.
     */
    var  color = Color.parseColor("#ffffff")

    lateinit var fillPaint: Paint
    lateinit var strokePaint: Paint

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 实心三角形
        val fillPath = Path()
        fillPath.moveTo(0f, 0f)
        fillPath.lineTo(20f, 20f)
        fillPath.lineTo(40f, 0f)
        fillPath.close()
        canvas.drawPath(fillPath, fillPaint)

        // 空心三角线
        val strokePath = Path()
        strokePath.moveTo(0f, 0f)
        strokePath.lineTo(20f, 20f)
        strokePath.lineTo(40f, 0f)
        strokePath.close()
        canvas.drawPath(strokePath, strokePaint)

        // 上边框线
        val borderPath = Path()
        // Built on every draw, unlike the two paints created in the constructor.
        var borderPaint = Paint()
        borderPaint.color = Color.parseColor("#ffffff")
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1f
        borderPaint.isAntiAlias = true
        borderPath.moveTo(0f, 0f)
        borderPath.lineTo( 40f, 0f)
        borderPath.close()
        canvas.drawPath(borderPath, borderPaint)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        fillPaint = Paint()
        fillPaint.color = color
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        strokePaint = Paint()
        strokePaint.color = Color.parseColor("#ffffff")
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 1f
        strokePaint.isAntiAlias = true
    }

}
