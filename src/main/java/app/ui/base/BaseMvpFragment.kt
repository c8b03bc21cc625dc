/*
 * Base fragment for the MVP screens that holds a presenter and reports load errors. An error code
 * opens the invalid-account screen, and a non-null message is shown as a toast.
 */
package app.ui.base

import androidx.fragment.app.FragmentActivity
import app.di.component.FragmentComponent
import app.di.component.FragmentComponentMarker
import app.di.module.FragmentHolder
import app.ui.activity.Callback
import app.ui.activity.LoadingErrorView
import app.util.ToastUtils
import com.talravel.aihuo.App
import com.talravel.aihuo.mvp.login.view.activity.InvalidAccountActivity

abstract class BaseMvpFragment<T : Callback>() : app.ui.base.BaseFragment(), LoadingErrorView {
    lateinit var presenter: T

    override fun showErrorCode(code: Int) {
        val hostActivity: FragmentActivity = activity ?: return
        InvalidAccountActivity.start(hostActivity, code)
    }

    override fun showErrorMessage(message: String?) {
        message?.let { it -> ToastUtils.showToast(it) }
    }

    /**
     * Builds the dependency-injection component from the application-wide API component and a
     * FragmentHolder wrapping this fragment.
     */
    fun createFragmentComponent(): FragmentComponentMarker {
        return FragmentComponent.builder()
            .apiComponent(App.instance.mApiComponent)
            .fragmentModule(FragmentHolder(this))
            .build()
    }

    override fun onDestroy() {
        // The presenter may never have been assigned if the fragment is destroyed early, and
        // reading an unset lateinit would throw.
        if (::presenter.isInitialized) {
            presenter.onDone()
        }
        super.onDestroy()
    }
}
