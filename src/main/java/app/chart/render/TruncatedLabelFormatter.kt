package app.chart.render

import a.j.c.a.d.a_2
import a.j.c.a.f.d_2

/**
 * 标签超过5个字符时截断并在末尾加省略号
 */
class TruncatedLabelFormatter(mValues: MutableList<String>?) : d_2(mValues) {

    override fun a(value: Float, axis: a_2?): String {
        var label = c(value)
        // Six or more characters keep only five plus an ellipsis: "abcdefg" becomes "abcde…".
        if (label.length > 5) {
            label = label.substring(0, 5) + "…"
        }
        return label
    }
}
