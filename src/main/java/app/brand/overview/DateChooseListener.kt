/*
 * Handles a pick in the overview date popup: it moves the popup's selection, asks the presenter
 * for data for the chosen title, stores that title as the fragment's selectedDate and shows it in
 * the overview header. dateList is the fragment's own dateTitles instance, so positions follow the
 * titles refreshed in showUpdateTime.
 */
package app.brand.overview

import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.popup.ListPopup
import app.ui.popup.item.SelectAdapter
import com.talravel.aihuo.R

class DateChooseListener(
    private val fragment: BrandOverViewFragment,
    private val dateList: List<String>
) : ListPopup.Listener {

    override fun onItemSelected(adapter: SelectAdapter, position: Int) {
        fragment.mOverViewDatePopupManager.setSelectedPosition(position)
        // The position indexes the shared title list, so it matches what the popup currently
        // shows.
        val date = dateList[position]
        fragment.presenter.loadTrendByDate(date)
        // Storing the title lets later calls to requestTrendData reuse this range.
        fragment.selectedDate = date
        fragment.requireView().findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvDate).text = fragment.selectedDate
    }

    override fun onWindowCreated(popupWindow: PopupWindow) {
    }
}
