/*
 * Base fragment that turns visibility-related lifecycle events into one onShown() hook. At
 * construction it creates a VisibilityHelper whose listener maps show to onShown and ignores hide.
 * onAttach gives the helper its host and registers a FragmentVisibilityCallback on the fragment
 * manager. Hint and hidden changes reach the helper only once the view exists.
 */
package app.ui.base

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.ui.activity.BaseFragment as CommonBaseFragment
import app.ui.lifecycle.visibility.FragmentVisibilityCallback
import app.ui.lifecycle.visibility.VisibilityHelper

abstract class BaseFragment : CommonBaseFragment() {
    var visibilityHelper: VisibilityHelper

    /**
     * Ignored until the view exists. The first dispatch then happens in the view-created callback,
     * which reads this hint.
     */
    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val helper = visibilityHelper
        if (helper.viewCreated) {
            helper.dispatchVisibility(isVisibleToUser)
        }
    }

    /**
     * 隐藏状态变化时分发可见性
     */
    public override fun onHiddenChanged(hidden: Boolean) {
        val helper = visibilityHelper
        if (helper.viewCreated) {
            helper.dispatchVisibility(!hidden)
        }
    }

    override fun initComponents() {
        initData()
    }

    /**Fragment可见时回调 */
    open fun onShown() {}

    /**
     * 注册生命周期回调，使resume前收到的可见性变化在resume后补发
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val helper = visibilityHelper
        helper.host = this
        // A new callback is registered on every attach, and the callback unregisters itself on
        // detach.
        val manager = fragmentManager
        if (manager != null) {
            val callback: FragmentManager.FragmentLifecycleCallbacks =
                FragmentVisibilityCallback(this, helper)
            manager.registerFragmentLifecycleCallbacks(callback, false)
        }
    }

    init {
        this.visibilityHelper = VisibilityHelper(object :
            VisibilityHelper.VisibilityListener {
            override fun show() {
                this@BaseFragment.onShown()
            }

            override fun hide() {
            }
        })
    }
}
