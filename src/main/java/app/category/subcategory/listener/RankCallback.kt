/*
 * Handles a date pick for the rank section. A new start value is saved in host.startDate, the rank
 * date-type and date-select labels inside their LinearLayouts are updated, and the presenter
 * reloads the rank for that value.
 */
package app.category.subcategory.listener

import android.widget.LinearLayout
import android.widget.TextView
import com.talravel.aihuo.R

class RankCallback(private val host: IndustryOverviewFragment) :
    (String, String, String) -> Unit {
    override fun invoke(dateType: String, startDate: String, endDate: String) {
        // Picking the current start value again skips everything, and endDate plays no part in
        // this section.
        if (host.startDate != startDate) {
            host.startDate = startDate
            host.view!!.findViewById<LinearLayout>(R.id.mLlDateType).findViewById<TextView>(R.id.mTvDateType).text = dateType
            // The title comes from the first option with a matching value. "月份" picks
            // dateSelectOptions and any other type picks dateSelectList; with no match the text is
            // null.
            host.view!!.findViewById<LinearLayout>(R.id.mLlDateSelect).findViewById<TextView>(R.id.mTvDateSelect).text = if(dateType == "月份") {
                host.dateSelectOptions.filter { it.value == startDate }.getOrNull(0)?.title
            } else {
                host.dateSelectList.filter { it.value == startDate }.getOrNull(0)?.title
            }
            host.presenter.loadRankByDate(host.startDate)
        }
    }

}
