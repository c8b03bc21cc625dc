/*
 * Handles a pick in the trend-dimension popup: it marks the position, shows the label in mTvTrend,
 * stores it as trendDimLabel, maps it with DataSaleTrend.getDataTypeByName and passes the result
 * to onTrendDataTypeChanged.
 */
package app.brand.overview

import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.popup.ListPopup
import app.ui.popup.item.SelectAdapter
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend

class TrendDimSelectListener(
    private val fragment: BaseTrendFragment<*>,
    private val items: MutableList<String>,
) : ListPopup.Listener {
    override fun onItemSelected(
        adapter: SelectAdapter,
        position: Int,
    ) {
        fragment.mTrendDimPopupManager.setSelectedPosition(position)
        // position must index items, the list also given to the popup, or this throws
        // IndexOutOfBoundsException.
        val item = items[position]
        fragment.view!!.findViewById<ConstraintLayout>(R.id.mClDataTrend).findViewById<TextView>(
            R.id.mTvTrend,
        ).text = item
        // Stored before the lookup, because the data type is derived from this label text.
        fragment.trendDimLabel = item
        val type = DataSaleTrend.getDataTypeByName(fragment.trendDimLabel)
        fragment.onTrendDataTypeChanged(type)
    }

    override fun onWindowCreated(window: PopupWindow) {
    }
}
