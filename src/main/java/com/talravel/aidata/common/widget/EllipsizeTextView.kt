/*
 * A TextView that, before it draws, replaces text running past maxLines with a shortened copy
 * ending in "...". onDraw uses the current layout to find where the last allowed line stops
 * visibly. It builds the cut text in a reused SpannableStringBuilder and sets it as the text
 * before drawing. The behavior is on by default and is toggled with setEnableEllipsizeWorkaround.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class EllipsizeTextView : AppCompatTextView {


    /**
     * Volatile so that a value set from another thread is seen by onDraw on the UI thread.
     */
    @Volatile
    private var ellipsizeEnabled: Boolean = true
    /**
     * Reused across draws and cleared before each rebuild.
     */
    private var ellipsizedText: SpannableStringBuilder? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas?) {
        if (ellipsizeEnabled) {
            val layout = layout
            if (layout.lineCount >= maxLines) {
                val originalText = text
                // The character offset where the visible text of the last allowed line ends.
                val ellipsisEndIndex = layout.getLineVisibleEnd(maxLines - 1)
                // At least 3 characters are needed to make room for the dots, and the text must
                // extend beyond the cut.
                if (ellipsisEndIndex >= 3 && originalText.length > ellipsisEndIndex) {
                    if (ellipsizedText == null) {
                        ellipsizedText = SpannableStringBuilder()
                    } else {
                        ellipsizedText!!.clear()
                    }
                    // Both branches check only the cut part for a newline. Each appends
                    // subSequence of the original, so spans in non-String text are kept.
                    when (originalText){
                        is String -> {
                            val string = originalText.substring(0, ellipsisEndIndex)
                            if (string.contains("\n")) {
                                ellipsizedText!!.append(originalText.subSequence(0, ellipsisEndIndex))
                            } else {
                                // The last 3 visible characters are swapped for "...". An end
                                // index of 50 keeps 47 characters plus the dots, so the length
                                // stays 50.
                                ellipsizedText!!.append(originalText.subSequence(0, ellipsisEndIndex - 3)).append("...")
                            }
                        }
                        else -> {
                            val originalString = originalText.toString()
                            val string = originalString.substring(0, ellipsisEndIndex)
                            if (string.contains("\n")) {
                                ellipsizedText!!.append(originalText.subSequence(0, ellipsisEndIndex))
                            } else {
                                ellipsizedText!!.append(originalText.subSequence(0, ellipsisEndIndex - 3)).append("...")
                            }
                        }
                    }
                    // Setting the text requests a new layout and redraw. The new text is no longer
                    // than the old visible end.
                    text = ellipsizedText
                }
            }
        }
        super.onDraw(canvas)
    }

    /**
     * @param enabled true for enabling hack. false otherwise
     */
    fun setEnableEllipsizeWorkaround(enabled: Boolean) {
        // When false, onDraw leaves the text exactly as set.
        ellipsizeEnabled = enabled
    }
}
