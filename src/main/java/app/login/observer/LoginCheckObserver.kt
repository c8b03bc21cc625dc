/*
 * Turns the needTrial answer into a flag and starts the user-info request. That flag is passed to
 * LoginSuccessObserver, and the subscription is registered with the presenter for disposal.
 */
package app.login.observer

import app.ui.base.ApiObserver
import app.ui.lifecycle.callback.VisibilityCallback
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseResponse

class LoginCheckObserver(private val presenter: LoginPresenter, view: VisibilityCallback?) : ApiObserver<BaseResponse<Boolean>>(view, true) {
    override fun onSuccess(data: BaseResponse<Boolean>) {
        // Only an explicit true counts; a false or null result gives false.
        val isLogin = data.result == true
        // 添加登录回调
        val observer = presenter.mRepository.apiService.getUserInfo().compose(ResponseTransformer.INSTANCE).subscribeWith(LoginSuccessObserver(presenter, isLogin, presenter.getView()))
        presenter.addDisposable(observer)
    }

}
