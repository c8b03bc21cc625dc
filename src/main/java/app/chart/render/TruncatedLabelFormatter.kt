/*
 * Maps an axis value to its indexed label through the parent formatter, so a 7-character label
 * keeps 5 characters plus the ellipsis and ends up 6 long.
 */
package app.chart.render

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * 标签超过5个字符时截断并在末尾加省略号
 */
class TruncatedLabelFormatter(mValues: MutableList<String>?) : IndexAxisValueFormatter(mValues) {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        var label = getFormattedValue(value)
        if (label.length > 5) {
            label = label.substring(0, 5) + "…"
        }
        return label
    }
}
