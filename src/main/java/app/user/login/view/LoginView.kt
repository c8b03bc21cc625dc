package app.user.login.view

import app.ui.activity.LoadingErrorView

/**
 * 登录成功
 */
interface LoginView : LoadingErrorView {

    /**
     * 登录成功处理
     */
    fun onLoginSuccess()

    /**
     * 登录完成
     */
    fun onLoginComplete()

}
