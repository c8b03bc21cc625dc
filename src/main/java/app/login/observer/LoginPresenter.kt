package app.login.observer

import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.BasePresenter
import app.ui.lifecycle.callback.VisibilityCallback

/**
 * Observers in this package use its view, mRepository and addDisposable.
 */
class LoginPresenter(val mRepository: DataRepository) : BasePresenter<VisibilityCallback>(), Callback
