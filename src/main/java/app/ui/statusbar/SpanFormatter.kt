/*
 * Shrinks the unit character of a formatted amount string with a RelativeSizeSpan.
 */
package app.ui.statusbar

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

/**
 * 统一的 Span 格式化工具：
 * - applyUnitSpan：为“万/亿”片段设置相对字号 Span，默认 0.66f。
 */
object SpanFormatter {
    fun applyUnitSpan(value: String, sizeFactor: Float = 0.66f, unit: String = "万"): CharSequence {
        val span = RelativeSizeSpan(sizeFactor)
        val spannable = SpannableString(value)
        // With the default unit, 亿 is tried when 万 is absent, so either suffix from
        // NumberFormatter is matched.
        val startIndexUnit = if (unit == "万") {
            var idx = value.indexOf("万")
            if (idx == -1) idx = value.indexOf("亿")
            idx
        } else {
            value.indexOf(unit)
        }
        if (startIndexUnit != -1) {
            // Only one character is spanned; "1.23万" gets size 0.66 over index 4 to 5, and with no
            // match the text comes back unstyled.
            spannable.setSpan(
                span,
                startIndexUnit,
                startIndexUnit + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
