/*
 * Handles a tap on a company-type list item: stores the tapped item's string as the adapter's
 * selection, redraws the list, then has the activity refresh its confirm button.
 */
package app.trial.contact

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity

@SuppressLint("NotifyDataSetChanged")
class CompanyTypeItemClickListener(
    private val activity: OpenTrialActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(rv: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The cast needs every adapter item to be a String.
        activity.mCompanyTypeAdapter.selectedText = activity.mCompanyTypeAdapter.data[position] as String
        activity.mCompanyTypeAdapter.notifyDataSetChanged()
        activity.updateConfirmButton()
    }
}
