/*
 * Starts one update-time request per call. The view is read through getView when subscribing and
 * again by UpdateTimeObserver when the result arrives.
 */
package app.consumer.presenter

import app.consumer.view.BrandUpdateView
import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.BasePresenter
import app.util.ResponseTransformer

/**
 * Asks for the data update time. UpdateTimeObserver reaches the view through it.
 */
class UpdateTimePresenter(val mRepository: DataRepository) : BasePresenter<BrandUpdateView>(),Callback {

    /**
     * type is passed straight to DataRepository.getUpdateTime.
     */
    fun requestUpdateData(type: String) {
        mRepository.getUpdateTime(type)
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(UpdateTimeObserver(this, getView()))
                .also { addDisposable(it) }
    }
}
