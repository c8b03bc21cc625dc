/*
 * Records whether the product should be shown in the isShow preference, through a delegated
 * property on each callback.
 */
package app.user.login.presenter

import app.ui.base.ApiObserver
import app.ui.statusbar.PreferenceProperty
import app.user.login.view.LoginView
import com.talravel.aidata.common.frame.base.BaseResponse

class IsShowObserver(view: LoginView?) :
    ApiObserver<BaseResponse<Boolean>>(view,true) {

    override fun onFinish() {
        var isShow: Boolean by PreferenceProperty("isShow",false)
        isShow = false
    }

    override fun onSuccess(response: BaseResponse<Boolean>) {
        var isShow: Boolean by PreferenceProperty("isShow",false)
        // True only when both the success flag and the result are true; a null counts as false.
        isShow = response.success == true && response.result == true
    }
}
