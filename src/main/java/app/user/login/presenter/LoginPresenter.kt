package app.user.login.presenter

import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.BasePresenter
import app.user.login.view.LoginView

/**
 * Holds the repository that the login observers use for follow-up requests.
 */
class LoginPresenter(val mRetrofit: DataRepository) : BasePresenter<LoginView>(),Callback {
}
