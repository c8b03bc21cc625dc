/*
 * Immutable title bar description passed to the title bar factory; the id and height default to -1
 * and the top offset defaults to 0.
 */
package app.titlebar.model

import android.view.View

data class TitleBarViewModel(
    val titleViewId: Int = -1,
    val titleView: View? = null,
    val titleViewHeightInDp: Int = -1,
    val titleViewOffsetTopInDp: Int = 0
)
