package app.user.login.presenter

import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.BasePresenter
import app.user.login.view.LoginView
import app.util.ResponseTransformer

/**
 * Holds the repository that the login observers use for follow-up requests.
 */
class LoginPresenter(val mRepository: DataRepository) : BasePresenter<LoginView>(),Callback {

    /**
     * need-trial, then (in LoginCheckObserver) user-info, which opens Home and, when a trial is
     * needed, the trial form.
     */
    fun loginCheck() {
        mRepository.apiService
                .needTrial()
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(LoginCheckObserver(this, getView()))
                .also { addDisposable(it) }
    }

    /**
     * show-product: IsShowObserver stores the isShow preference.
     */
    fun isShow() {
        mRepository.apiService
                .showProduct()
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(IsShowObserver(getView()))
                .also { addDisposable(it) }
    }
}
