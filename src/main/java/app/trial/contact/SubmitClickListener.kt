/*
 * Checks the free-trial form and submits it. The selected company type is turned into its id
 * through the presenter's loaded company types, and company name and job must not be blank. The
 * first failing check shows its error on the view and stops. Valid input goes out as a JSON body,
 * and the result goes to an observer that the presenter also keeps with its disposables.
 */
package app.trial.contact

import android.annotation.SuppressLint
import android.view.View
import app.trial.presenter.TrialSubmitObserver
import app.util.ResponseTransformer
import app.ui.statusbar.GsonConfig
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity
import com.talravel.aihuo.utils.StarCloseEditText
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.HashMap

@SuppressLint("CheckResult")
internal class SubmitClickListener(
    private val activity: OpenTrialActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter = activity.presenter
        val companyType = activity.mCompanyTypeAdapter.selectedText
        val companyName =
            activity.findViewById<StarCloseEditText>(R.id.mEtCompanyName).text.toString().trim()
        val email = activity.findViewById<CloseEditText>(R.id.mEtEmail).text.toString().trim()
        val job = activity.findViewById<StarCloseEditText>(R.id.mEtJobs).text.toString().trim()
        // The first company type whose label equals the selection supplies the id. No selection or
        // no match gives an empty id, which fails the next check.
        val id =
            presenter.companyTypes.filter { it.companyType == companyType }.getOrNull(0)?.value?.toString()
                ?: ""
        if (id.isEmpty()) {
            presenter.getView()?.showErrorMessage("公司类型必填，请确认已选择")
            return
        }

        if (companyName.isBlank()) {
            presenter.getView()?.showErrorMessage("企业名称为必填，请确认已填写")
            return
        }

        if (job.isBlank()) {
            presenter.getView()?.showErrorMessage("您的职位为必填，请确认已填写")
            return
        }

        // Email is sent as typed, even when empty, because only company type, name and job are
        // checked.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            GsonConfig.gson
                .toJson(
                    HashMap<String, String>().apply {
                        put("companyName", companyName)
                        put("companyType", id)
                        put("source", "Android")
                        put("position", job)
                        put("email", email)
                    }
                )
        )
        val observer = TrialSubmitObserver(presenter, presenter.getView())

        presenter.mRepository.apiService.applyFreeTrial(body)
            .compose(ResponseTransformer.INSTANCE)
            .subscribeWith(observer)

        presenter.addDisposable(observer)
    }
}
