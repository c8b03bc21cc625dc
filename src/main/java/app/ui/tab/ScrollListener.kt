/*
 * Receives scroll changes from an ObservableScrollView, with current and previous offsets.
 */
package app.ui.tab

import com.talravel.aidata.common.widget.ObservableScrollView

interface ScrollListener {
    fun onScrollChanged(
        who: ObservableScrollView?, l: Int, t: Int, oldl: Int,
        oldt: Int
    )
}
