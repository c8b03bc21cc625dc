package app.login.observer

import app.ui.base.ApiObserver
import app.ui.lifecycle.callback.VisibilityCallback
import com.talravel.aidata.common.frame.base.BaseResponse

/**
 * Shows the response's errorDesc on the presenter's view only when success is exactly false; a
 * true or null success shows nothing, and nothing is shown when there is no view.
 */
class ErrorResponseObserver(private val presenter: LoginPresenter, view: VisibilityCallback?) : ApiObserver<BaseResponse<Any>>(view, true) {
    override fun onSuccess(data: BaseResponse<Any>) {
        if (data.success == false) presenter.getView()?.showErrorMessage(data.errorDesc)
    }
}
