package app.chart.renderer

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import android.graphics.Canvas
import android.graphics.Path

class HighlightLineRenderer(
    chart: LineDataProvider,
    animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Draws vertical & horizontal highlight lines if enabled.
     *
     * @param c
     * @param x x-position of the highlight line intersection
     * @param y y-position of the highlight line intersection
     * @param set the currently drawn dataset
     */
    override fun drawHighlightLines(c: Canvas?, x: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>) {
        val highlightLinePath = Path()
        highlightLinePath.reset()

        // draw vertical highlight lines
        mHighlightPaint.color = set.highLightColor
        mHighlightPaint.strokeWidth = set.highlightLineWidth
        mHighlightPaint.pathEffect = set.dashPathEffectHighlight
        // The vertical line only runs from the point down to the content bottom, not across the
        // full height.
        if (set.isVerticalHighlightIndicatorEnabled) {

            // create vertical path from the point down to the bottom of the content
            highlightLinePath.moveTo(x, y)
            highlightLinePath.lineTo(x, mViewPortHandler.contentRect.bottom)

            c?.drawPath(highlightLinePath, mHighlightPaint)
        }
        // Reset so that the horizontal draw does not repeat the vertical segment.
        highlightLinePath.reset()

        // draw horizontal highlight lines
        if (set.isHorizontalHighlightIndicatorEnabled) {

            // create horizontal path
            highlightLinePath.moveTo(mViewPortHandler.contentRect.left, y)
            // The horizontal line spans the whole content width.
            highlightLinePath.lineTo(mViewPortHandler.contentRect.right, y)
            c?.drawPath(highlightLinePath, mHighlightPaint)
        }
    }


}
