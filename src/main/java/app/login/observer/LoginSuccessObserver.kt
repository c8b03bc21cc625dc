/*
 * Completes login after user info arrives. The info is cached as JSON, and a stored non-zero
 * userId is passed to TigerTallyAPI.setAccount before CaptchaManager.initSdk runs. The view is
 * then shown, and hidden again when the flag passed in is true.
 */
package app.login.observer

import app.captcha.CaptchaManager
import app.ui.base.ApiObserver
import app.ui.lifecycle.callback.VisibilityCallback
import app.ui.statusbar.CacheManager
import app.ui.statusbar.GsonConfig
import com.aliyun.TigerTally.TigerTallyAPI
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.login.model.UserInfoBean

class LoginSuccessObserver(private val presenter: LoginPresenter, private val finishAfterLogin: Boolean, view: VisibilityCallback?) : ApiObserver<BaseResponse<UserInfoBean>>(view, true) {

    override fun onSuccess(data: BaseResponse<UserInfoBean>) {
        if (data.success == true) {
            data.result?.let {
                var userInfo by CacheManager("user_info", "")
                // The serialized user is stored, with an empty string as the fallback when
                // serialization gives null.
                userInfo = GsonConfig.gson.toJson(it) ?: ""
                // userId is read from its own cache key, not from the received info, so the
                // default 0 skips the SDK setup.
                val userId by CacheManager("userId", 0)
                if (userId != 0) {
                    TigerTallyAPI.setAccount(userId.toString())
                    CaptchaManager.initSdk()
                }
            }
            presenter.getView()?.show()
            // With finishAfterLogin false, the view simply stays shown.
            if (finishAfterLogin) presenter.getView()?.hide()
        }
    }

}
