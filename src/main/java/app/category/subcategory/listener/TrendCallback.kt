/*
 * Handles a date-range pick for the trend section. Unlike the overview and rank callbacks, it
 * compares and stores both ends of the range. A change to only the end value therefore still
 * updates the three trend labels and reloads the trend through the presenter.
 */
package app.category.subcategory.listener

import android.widget.LinearLayout
import android.widget.TextView
import com.talravel.aihuo.R

class TrendCallback(private val host: IndustryOverviewFragment) :
    (String, String, String) -> Unit {
    override fun invoke(dateType: String, startDate: String, endDate: String) {
        // Example: with stored start A and end B, a pick of start A and end C differs at the end,
        // so the update runs.
        if (host.trendDateType != startDate || endDate != host.trendEndDate) {
            host.trendDateType = startDate
            host.trendEndDate = endDate
            // The start and end labels use the same lookup. "月份" searches dateSelectOptions and
            // other types search dateSelectList, taking the first match's title or null.
            host.view!!.findViewById<LinearLayout>(R.id.mLlTrendDateSelect).findViewById<TextView>(R.id.mTvTrendDateSelect).text = if(dateType == "月份") {
                host.dateSelectOptions.filter { it.value == startDate }.getOrNull(0)?.title
            } else {
                host.dateSelectList.filter { it.value == startDate }.getOrNull(0)?.title
            }
            host.view!!.findViewById<LinearLayout>(R.id.mLlTrendEndDateSelect).findViewById<TextView>(R.id.mTvTrendEndDateSelect).text = if(dateType == "月份") {
                host.dateSelectOptions.filter { it.value == endDate }.getOrNull(0)?.title
            } else {
                host.dateSelectList.filter { it.value == endDate }.getOrNull(0)?.title
            }
            host.view!!.findViewById<LinearLayout>(R.id.mLlTrendDateType).findViewById<TextView>(R.id.mTvTrendDateType).text = dateType
            // The call reads back the fields just assigned, so the load receives exactly the
            // values passed in.
            host.presenter.loadTrend(host.trendDateType, host.trendEndDate)
        }
    }

}
