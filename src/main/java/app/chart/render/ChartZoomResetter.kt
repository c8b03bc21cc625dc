/*
 * Puts a horizontal bar chart back to an unzoomed, unpanned view: it copies the viewport's touch
 * matrix, zeroes its translation, sets both scales to 1, then refreshes the viewport, recomputes
 * offsets and redraws.
 */
package app.chart.render

import android.graphics.Matrix
import com.github.mikephil.charting.charts.HorizontalBarChart

/**
 * 重置横向柱状图的缩放和平移
 *
 */
class ChartZoomResetter(val chart: HorizontalBarChart) {

    fun resetZoom() {
        val matrix = Matrix()

        val viewPortHandler = chart.viewPortHandler

        viewPortHandler.setMinimumScaleX(1f)
        viewPortHandler.setMinimumScaleY(1f)
        matrix.set(viewPortHandler.matrixTouch)

        val vals = FloatArray(9)

        for (i in 0 until 9)
            vals[i] = 0.0f

        // Values come out in Android's row-major order: index 0 is scale X, 2 translate X, 4 scale
        // Y and 5 translate Y.
        matrix.getValues(vals)

        // 清除平移，并将缩放恢复为 1
        vals[2] = 0.0f
        vals[5] = 0.0f
        vals[0] = 1.0f
        vals[4] = 1.0f

        matrix.setValues(vals)

        chart.viewPortHandler.refresh(matrix, (chart), false)
        chart.calculateOffsets()
        chart.postInvalidate()
        chart.invalidate()
    }
}
