package app.ui.base

import app.ui.activity.Callback
import app.ui.activity.LoadingErrorView
import d.a.n.a_2
import d.a.n.b_2
import java.lang.ref.WeakReference

open class BasePresenter : Callback {

    /**
     * Weak, so the presenter never keeps the view alive. getView returns null after collection or
     * onDone.
     */
    private var viewRef: WeakReference<LoadingErrorView>? = null

    private var disposables: a_2? = null

    override fun onDone() {
        viewRef?.clear()
        disposables?.d()
    }

    fun addDisposable(disposable: b_2) {
        // Created on the first add.
        if (disposables == null) disposables = a_2()
        disposables?.c(disposable)
    }

    open fun attachView(view: LoadingErrorView) {
        this.viewRef = WeakReference(view)
    }

    fun getView() = viewRef?.get()

}
