/*
 * Holds a weak reference to an attached view and collects Rx disposables so both are released when
 * onDone is called.
 */
package app.ui.base

import app.ui.activity.Callback
import app.ui.activity.LoadingErrorView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

open class BasePresenter<V : LoadingErrorView> : Callback {

    private var viewRef: WeakReference<V>? = null

    /**
     * Created lazily by addDisposable; after onDone disposes it, later additions are disposed at
     * once.
     */
    private var disposables: CompositeDisposable? = null

    override fun onDone() {
        viewRef?.clear()
        disposables?.dispose()
    }

    fun addDisposable(disposable: Disposable) {
        if (disposables == null) disposables = CompositeDisposable()
        disposables?.add(disposable)
    }

    open fun attachView(view: V) {
        this.viewRef = WeakReference(view)
    }

    fun getView(): V? = viewRef?.get()

}
