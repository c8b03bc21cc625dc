/*
 * When a new month is chosen, this stores it in the fragment, updates the date label and requests
 * fresh data for every tag that was showing or waiting for data.
 */
package app.home.consumer.overview

import android.widget.TextView
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.ExpandStatus

/**
 * Used as a three-argument callback that reads only startDate; dateType and endDate are ignored.
 */
class IndustryDateChangeHandler(private val fragment: IndustryDataFragment) :
    Function3<String, String, String, Unit> {
    override fun invoke(dateType: String, startDate: String, endDate: String) {
        if (fragment.selectedDate!= startDate){
            fragment.selectedDate = startDate
            val mTvDate = fragment.requireView().findViewById<TextView>(R.id.mTvDate)
            // The label takes the title of the dateOptions entry whose value equals the new month,
            // or null if none matches.
            mTvDate.text = fragment.dateOptions.find { it.value==fragment.selectedDate }?.title
            // EXPANDED tags go back to LOADING so showGlobalData expands them again. Every tag,
            // collapsed ones included, loses its old rows.
            fragment.tagAdapter?.data?.forEach {
                when (it.expandStatus) {
                    ExpandStatus.EXPANDED -> {
                        it.expandStatus = ExpandStatus.LOADING
                    }
                    else -> {
                    }
                }
                it.list= arrayListOf()
                it.valueList= arrayListOf()
            }
            // Tags still LOADING from an earlier month are requested again.
            fragment.tagAdapter?.data?.filter { it.expandStatus==ExpandStatus.LOADING }?.forEach {
                fragment.presenter.loadGlobalData(fragment.categoryId, fragment.selectedDate,it.tagName)
            }


        }
    }
}
