/*
 * A LineChart that installs a highlight renderer and consumes mostly-horizontal drags itself. On
 * each move it compares the distance from the down point with the touch slop. When the horizontal
 * offset exceeds both the slop and the vertical offset, it returns true without passing the event
 * to the chart. In every other case the chart's own handling runs.
 */
package com.talravel.aihuo.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.chart.renderer.HighlightLineRenderer
import com.github.mikephil.charting.charts.LineChart
import kotlin.math.abs

class HorizontalSwipeLineChartView : LineChart {
    /**
     * The platform's minimum distance for a touch to count as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        // Runs after super.init(), so this assignment is the one left in mRenderer.
        mRenderer = HighlightLineRenderer(this, mAnimator, mViewPortHandler)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and goes straight to the chart's handler.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // With a slop of 16, dx 30 and dy 10 consume the move, while dx 30 and dy 40 fall
                // through to the chart.
                if (dx > touchSlop) {
                    if (dx > dy) {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
            }
        }
        return super.onTouchEvent(event)
    }

}
