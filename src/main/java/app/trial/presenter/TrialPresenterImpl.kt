package app.trial.presenter

import app.net.interceptor.DataRepository
import app.trial.contract.TrialPresenter
import app.trial.contract.TrialView
import app.ui.base.BasePresenter
import app.util.ResponseTransformer
import app.ui.statusbar.CacheManager
import com.talravel.aihuo.mvp.trial.model.CompanyTypeBean

class TrialPresenterImpl (
    val mRepository: DataRepository
) : BasePresenter<TrialView>(), TrialPresenter<TrialView> {

    /**
     * Last loaded types, used on submit to map the selected name to its value.
     */
    val companyTypes: MutableList<CompanyTypeBean> = mutableListOf()

    /**
     * Clears CacheManager, then has the view open the login screen.
     */
    override fun logout(unused: Boolean) {
        CacheManager.clear()
        getView()?.openLogin()
    }

    /**
     * Loads the company types; CompanyTypeObserver stores them and shows them in the view.
     */
    fun getCompanyTypes() {
        val observer = CompanyTypeObserver(this, getView())
        mRepository.apiService.getCompanyType()
            .compose(ResponseTransformer.INSTANCE)
            .subscribeWith(observer)
        addDisposable(observer)
    }
}
