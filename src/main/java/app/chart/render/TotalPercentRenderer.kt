/*
 * Draws extra labels and lines on a horizontal bar chart after the library has drawn its own
 * values. Each bar of the first data set gets a two-line label with its total and its percentage,
 * and a line is drawn between each pair of neighbouring bars. The labels use textPaint and the
 * lines use linePaint, and both paints are built once for each renderer.
 */
package app.chart.render

import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import app.ui.statusbar.NumberFormatter
import app.util.AppUtils
import com.talravel.aihuo.App
import com.talravel.aihuo.R

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import com.github.mikephil.charting.charts.HorizontalBarChart

/**
 * 处理柱状图显示多行文字排列问题
 *
 */
class TotalPercentRenderer(
    chart: HorizontalBarChart, animator: com.github.mikephil.charting.animation.ChartAnimator, viewPortHandler: ViewPortHandler, private val totalList: MutableList<Int>,
    private val percentList: MutableList<Float>
) : HorizontalBarChartRenderer(chart, animator, viewPortHandler) {
    private val textPaint = TextPaint().apply {
        color = AppUtils.getColorCompat(R.color.text_primary)
        // 10sp 换算为像素
        val context = App.instance
        // For example, a scaledDensity of 3 gives 30.5, which truncates to 30 px, so the added 0.5
        // rounds to the nearest pixel.
        textSize = (context.resources.displayMetrics.scaledDensity * 10.0f + 0.5f).toInt().toFloat()
        textAlign = Paint.Align.LEFT
        isAntiAlias = true
    }
    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = AppUtils.getColorCompat(R.color.red_origin_a)
        strokeWidth = AppUtils.dpToPx(2f).toFloat()
    }


    override fun drawValues(canvas: Canvas) {
        super.drawValues(canvas)
        if (mChart.barData == null) return

        // Only data set 0 is read, so any further data sets get no extra labels or lines.
        val dataSet = mChart.barData.getDataSetByIndex(0)
        val transformer = mChart.getTransformer(dataSet.axisDependency)
        val iMaxDataSetCount = dataSet.entryCount
        if (iMaxDataSetCount > 0) {
            (0 until iMaxDataSetCount).forEach { j ->
                val e = dataSet.getEntryForIndex(j)

                // Both lists are read by entry index, so each must hold at least
                // dataSet.entryCount items.
                val total = totalList[j]
                val percent = percentList[j]

                // The pair holds the summed stack values first and the entry x second, so after
                // the transform pos[0] is the pixel where the bar ends and pos[1] is the bar's
                // centre on the other axis.
                val pos = floatArrayOf(e.yVals.sum(), e.x)

                transformer.pointValuesToPixel(pos)


                val message = NumberFormatter.formatCompactAny(total) + "\n(" + NumberFormatter.formatPercent(percent.toDouble(), 2) + ")"
                // Lines wrap at 62 dp, and the newline in message always puts the total and the
                // percentage on separate lines.
                val description = StaticLayout(
                    message, 0, message.length, textPaint, AppUtils.dpToPx(62f),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
                )

                // Moving up by half the layout height centres the text block on the bar, and the
                // block starts 8 dp past the end of the bar.
                val textTop = pos[1] - description.height / 2
                canvas.save()
                canvas.translate(pos[0] + AppUtils.dpToPx(8f).toFloat(), textTop)
                description.draw(canvas)
                canvas.restore()

                //在相邻两个柱子之间画线
                if (j + 1 < dataSet.entryCount) {
                    // The last entry has no neighbour, so n entries give n-1 lines.
                    val nextE = dataSet.getEntryForIndex(j + 1)

                    // Both ends use value x 0. Their y sits half of barData.barWidth off each
                    // entry's x, in opposite directions.
                    val beforePos = floatArrayOf(0f, (e.x - (mChart.barData.barWidth / 2f)))
                    val afterPos = floatArrayOf(0f, (nextE.x + (mChart.barData.barWidth / 2f)))

                    transformer.pointValuesToPixel(beforePos)
                    transformer.pointValuesToPixel(afterPos)
                    canvas.drawLine(beforePos[0], beforePos[1], afterPos[0], afterPos[1], linePaint)
                }
            }
        }
    }
}
