package app.home.consumer.overview

import android.view.View
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity

class HomeLoadTask(private val adapter: ConsumerOverviewFragment) : Runnable {
    override fun run() {
        val i = ConsumerOverviewFragment.DEFAULT_INDEX

        // Does nothing once the fragment has no view or mNsv is absent.
        adapter.view?.findViewById<View>(R.id.mNsv)?.run {
            // The cast throws unless the host activity is a HomeActivity.
            adapter.bridge.setSupportMonth((adapter.activity as HomeActivity).currentMonth)
            adapter.bridge.setParams(
                adapter.requireActivity(),
                adapter.requireView().findViewById<View>(R.id.mClOverflowTitle),
                adapter.selectedDate,
                false,
                ""
            )
            adapter.bridge.showPopup(
                adapter.bridge.selectLabel,
                false,
                DateChangeHandler(adapter)
            )
        }
    }
}
