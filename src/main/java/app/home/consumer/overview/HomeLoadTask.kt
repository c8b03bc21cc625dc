/*
 * Sets the date popup's supported month from the host activity's current month, anchors the popup
 * to the title bar and opens it, sending changes to a DateChangeHandler.
 */
package app.home.consumer.overview

import android.view.View
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity

class HomeLoadTask(private val fragment: ConsumerOverviewFragment) : Runnable {
    override fun run() {
        // Unlike requireView, this safe call skips all the work when the view is gone or has no
        // scroll view.
        fragment.view?.findViewById<View>(R.id.mNsv)?.run {
            fragment.dateSelectPopup.setSupportMonth((fragment.activity as HomeActivity).currentMonth)
            fragment.dateSelectPopup.setParams(
                fragment.requireActivity(),
                fragment.requireView().findViewById<View>(R.id.mClOverflowTitle),
                fragment.selectedDate,
                false,
                ""
            )
            fragment.dateSelectPopup.showPopup(
                fragment.dateSelectPopup.selectLabel,
                false,
                DateChangeHandler(fragment)
            )
        }
    }
}
