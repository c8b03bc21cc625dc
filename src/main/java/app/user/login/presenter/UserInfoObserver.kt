/*
 * On a successful user-info response, caches the user as JSON, sets up account-bound SDKs when a
 * user id is cached, then signals login success to the view and, if asked, login completion.
 */
package app.user.login.presenter

import app.captcha.CaptchaManager
import app.ui.base.ApiObserver
import app.ui.statusbar.CacheManager
import app.ui.statusbar.GsonConfig
import app.user.login.view.LoginView
import com.aliyun.TigerTally.TigerTallyAPI
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.login.model.UserInfoBean

class UserInfoObserver constructor(private val presenter: LoginPresenter, private val shouldNotify: Boolean, view: LoginView?)
    : ApiObserver<BaseResponse<UserInfoBean>>(view, true) {

    override fun onSuccess(response: BaseResponse<UserInfoBean>) {
        val userInfoBean = response.result

        if (response.success == true) {
            if (userInfoBean != null) {
                var userInfo by CacheManager("user_info", "")
                val json = GsonConfig.gson.toJson(userInfoBean)
                userInfo = if (!json.isNullOrEmpty()) json else ""
                // userId is read from the cache, not from the response; the default 0 skips
                // setAccount and the captcha init.
                val userId by CacheManager("userId", 0)
                if(userId!=0){
                    TigerTallyAPI.setAccount(userId.toString())
                    CaptchaManager.initSdk()
                }
            }

            // Called even when the result is null, as long as the success flag is true.
            presenter.getView()?.onLoginSuccess()
            if (shouldNotify) {
                presenter.getView()?.onLoginComplete()
            }

        }
    }
}
