/*
 * Handles a date pick for the industry overview. When the start value differs from the one the
 * host already holds, it stores the new value, updates the two overview date labels and asks the
 * presenter to reload the overview.
 */
package app.category.subcategory.listener

import android.widget.TextView
import com.talravel.aihuo.R

class OverviewCallback(private val host: IndustryOverviewFragment) :
    (String, String, String) -> Unit {
    override fun invoke(dateType: String, startDate: String, endDate: String) {
        // If the same value is picked again, no label update or reload happens. endDate is ignored
        // here.
        if (host.startDateType != startDate) {
            host.startDateType = startDate
            host.view!!.findViewById<TextView>(R.id.mTvMarketDateType).text = dateType
            // The label shows the title of the first option whose value matches. "月份" searches
            // dateSelectOptions and any other type searches dateSelectList; with no match the text
            // becomes null.
            host.view!!.findViewById<TextView>(R.id.mTvMarketDateSelect).text = if(dateType == "月份") {
                host.dateSelectOptions.filter { it.value == host.startDateType }.getOrNull(0)?.title
            } else {
                host.dateSelectList.filter { it.value == host.startDateType }.getOrNull(0)?.title
            }
            host.presenter.loadOverviewByDate(host.startDateType)
        }
    }

}
