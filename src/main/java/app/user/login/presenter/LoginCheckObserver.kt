/*
 * Turns the need-trial answer into a flag and chains the user-info request, handing the flag to
 * UserInfoObserver.
 */
package app.user.login.presenter

import app.ui.base.ApiObserver
import app.user.login.view.LoginView
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseResponse

class LoginCheckObserver constructor(private val presenter: LoginPresenter, view: LoginView?) :
    ApiObserver<BaseResponse<Boolean>>(view,true) {

    override fun onSuccess(response: BaseResponse<Boolean>) {
        // A null or false result gives false; the success flag is not checked here.
        val flag = response.result == true
        // 获取用户信息
        val observer = UserInfoObserver(presenter, flag, presenter.getView())
        presenter.mRepository.apiService.getUserInfo().compose(ResponseTransformer.INSTANCE).subscribeWith(observer)
        presenter.addDisposable(observer)
    }

}
