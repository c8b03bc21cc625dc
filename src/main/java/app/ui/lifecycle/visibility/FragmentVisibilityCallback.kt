/*
 * Lifecycle callback that drives one fragment's VisibilityHelper from FragmentManager events. It
 * is registered on the manager holding the fragment, so it hears about every fragment there, and
 * each handler first checks that the event is for its own fragment. View creation triggers the
 * first dispatch, resume replays a dispatch that arrived too early, destroy resets the helper's
 * flags and detach unregisters the callback.
 */
package app.ui.lifecycle.visibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseFragment

class FragmentVisibilityCallback constructor(fragment: BaseFragment, helper: VisibilityHelper) :
    FragmentManager.FragmentLifecycleCallbacks() {
    val fragment: BaseFragment
    val helper: VisibilityHelper

    init {
        this.fragment = fragment
        this.helper = helper
    }

    /**
     * 销毁时重置状态
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (fragment == f) {
            helper.visible = false
            helper.viewCreated = false
            helper.pendingVisible = false
        }
    }

    /**detach时移除该回调*/
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        if (fragment == f) {
            val host = helper.host
            if (host != null) {
                val manager = host.fragmentManager
                manager?.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }

    /**resume后补发挂起的可见状态*/
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (fragment == f) {
            if (helper.pendingVisible) {
                helper.dispatchVisibility(true)
                helper.pendingVisible = false
            }
        }
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        if (fragment == f) {
            helper.viewCreated = true
            //第一次未显示时，该方法内需要手动设置对应的isVisible
            if (fragment.userVisibleHint && !fragment.isHidden) {
                helper.dispatchVisibility(true)
            }
        }
    }
}
