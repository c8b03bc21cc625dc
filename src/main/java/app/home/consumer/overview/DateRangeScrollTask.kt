/*
 * Scrolls the industry page so the date block sits below the title bar, then fills the date popup
 * with months and years and opens it under that bar. requireView throws if the fragment has no
 * view when this runs.
 */
package app.home.consumer.overview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.util.AppUtils
import app.util.DateUtils
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity

class DateRangeScrollTask(private val fragment: IndustryDataFragment) : Runnable {
    override fun run() {
        with(fragment.requireView()) {
            val scrollView = findViewById<NestedScrollView>(R.id.mNsv)
            val target = findViewById<ConstraintLayout>(R.id.mClDate)
            // Taking the target's top, minus the title bar height and a 16dp gap, stops the date
            // block just below the title.
            scrollView.smoothScrollTo(
                0,
                target.top - findViewById<ConstraintLayout>(R.id.mClOverflowTitle).measuredHeight - AppUtils.dpToPx(16f)
            )

        }
        with(fragment.dateSelectPopup) {
            monthData = DateUtils.getMonthsBetween(
                "202507",
                (fragment.activity as HomeActivity).currentMonth
            )
            yearList.clear()
            // Years come from the month list, with duplicates dropped in first-seen order.
            yearList.addAll(monthData.map { it.year }.distinct())
            setParams(
                fragment.requireActivity(),
                fragment.requireView().findViewById<View>(R.id.mClOverflowTitle),
                fragment.selectedDate,
                false,
                ""
            )

            showPopup(
                selectLabel,
                false,
                IndustryDateChangeHandler(fragment)
            )

        }


    }


}
