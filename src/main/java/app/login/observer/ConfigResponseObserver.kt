/*
 * Drives the login start-up chain once the config request succeeds. It fires the showProduct and
 * needTrial requests, each handled by its own observer, and registers both subscriptions with the
 * presenter so they can be disposed together.
 */
package app.login.observer

import app.ui.base.ApiObserver
import app.ui.lifecycle.callback.VisibilityCallback
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseResponse

class ConfigResponseObserver(private val presenter: LoginPresenter, view: VisibilityCallback?) : ApiObserver<BaseResponse<Any>>(view, true) {

    override fun onSuccess(data: BaseResponse<Any>) {
        // A null success still passes this check, but a null result stops the chain.
        if (data.success != false && data.result != null) {
            presenter.mRepository.apiService.showProduct()
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribeWith(ShowStatusObserver(presenter.getView())).also { presenter.addDisposable(it) }

            presenter.mRepository.apiService.needTrial()
                    .compose(ResponseTransformer.INSTANCE).subscribeWith(LoginCheckObserver(presenter, presenter.getView())).also { presenter.addDisposable(it) }
        }

    }

    /**
     * This override is empty, so nothing extra runs when the config request finishes.
     */
    override fun onFinish() {

    }
}
