/*
 * A list popup with a title line and a trend line, where the trend line shows the selected item's
 * text.
 */
package app.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talravel.aihuo.R

class TitleTrendPopup(context: Context, listener: ListPopup.Listener?) : ListPopup(context, listener) {
    var title = ""
    var trend = ""

    override fun bindContent(contentView: View) {
        contentView.findViewById<TextView>(R.id.mTvTitle).text=title
        contentView.findViewById<TextView>(R.id.mTvTrend).text=trend
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_title_trend_popup_window
    }

    override fun setSelectedPosition(position: Int) {
        if (position != adapter.selectedPosition) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
        // Runs even when the position is unchanged. An index outside the data gives an empty
        // trend, and bindContent shows it on the next show.
        trend = adapter.data.getOrNull(adapter.selectedPosition) ?: ""
    }


}
