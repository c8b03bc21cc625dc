package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Text built piece by piece, each piece optionally carrying spans over its own range.
 */
class SpannableBuilder : SpannableStringBuilder() {

    fun appendText(text: CharSequence?): SpannableBuilder {
        if (text != null) append(text)
        return this
    }

    fun appendWithSpans(text: CharSequence, vararg spans: Any): SpannableBuilder {
        val start = length
        append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    fun appendClickable(text: CharSequence, vararg spans: Any): SpannableBuilder {
        return appendWithSpans(text, *spans)
    }
}
