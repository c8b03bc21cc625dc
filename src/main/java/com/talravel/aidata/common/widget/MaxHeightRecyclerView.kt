/*
 * Caps a RecyclerView's measured height at maxHeight pixels while otherwise keeping normal
 * measurement.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView no taller than maxHeight (px); -1 (the default) leaves the height unlimited.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight: Int = -1
        set(value) {
            field = value
            // A new limit only takes effect on the next measure, so a relayout is requested.
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var limitedSpec = heightSpec
        if (maxHeight >= 0) {
            val size = View.MeasureSpec.getSize(heightSpec)
            val mode = View.MeasureSpec.getMode(heightSpec)
            // Example: with maxHeight 400, a parent height of 1000 (EXACTLY or AT_MOST) gives 400,
            // a parent of 300 gives 300, and UNSPECIFIED gives 400.
            val limit = if (mode == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(maxHeight, size)
            // The mode is always AT_MOST, so even an exact parent height becomes an upper bound,
            // and short content stays short.
            limitedSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, limitedSpec)
    }
}
