package app.consumer.presenter

import app.consumer.view.BrandUpdateView
import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.BasePresenter

/**
 * Holds no requests itself. UpdateTimeObserver reaches the view through it.
 */
class UpdateTimePresenter(val mRetrofit: DataRepository) : BasePresenter<BrandUpdateView>(),Callback {
}
