/*
 * Tracks whether a fragment is really visible and notifies a listener. dispatchVisibility refuses
 * to show a fragment whose parent BaseFragment is not visible. It holds back changes until the
 * fragment is resumed, and after a change it passes visibility down to child BaseFragments.
 */
package app.ui.lifecycle.visibility

import androidx.fragment.app.Fragment
import app.ui.base.BaseFragment

class VisibilityHelper constructor(listener: VisibilityListener) {
    interface VisibilityListener {
        /**
         * 显示
         */
        fun show()

        /**
         * 隐藏
         */
        fun hide()
    }

    var host: BaseFragment? = null
    val listener: VisibilityListener

    /**
     * 当前是否可见
     */
    var visible: Boolean = false

    /**
     * 是否已回调onViewCreated
     */
    var viewCreated: Boolean = false

    /**
     * 挂起状态 为保证Fragment一定在resume后能够调用到show
     */
    var pendingVisible: Boolean = false

    init {
        this.listener = listener
    }

    /**调用时机
     * onFragmentResumed
     * setUserVisibleHint
     * onHiddenChanged
     * onFragmentViewCreated
     * 父Fragment分发
     *       */
    fun dispatchVisibility(newVisible: Boolean) {
        val fragment = host ?: return
        //父容器不可见，显示Fragment无效
        if (newVisible) {
            val parent = fragment.parentFragment as? BaseFragment
            if (parent != null && !parent.visibilityHelper.visible) {
                return
            }
        }

        //未resume时先挂起，resume后再分发
        if (!fragment.isResumed) {
            // Only the latest value is kept. A stored true is replayed after resume by
            // FragmentVisibilityCallback.
            pendingVisible = newVisible
            return
        }
        // Set before notifying children, because each child's parent check reads this flag. show()
        // fires on every dispatch of true, even when the fragment is already visible.
        visible = newVisible
        if (newVisible) {
            listener.show()
        } else {
            listener.hide()
        }
        //分发给子Fragment
        host?.let {
            val fragments: MutableList<Fragment> = it.childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                for (childFragment in fragments) {
                    if (childFragment is BaseFragment) {
                        val isVisible: Boolean =
                            newVisible && childFragment.userVisibleHint && !childFragment.isHidden
                        childFragment.visibilityHelper.dispatchVisibility(isVisible)
                    }
                }
            }
        }
    }
}
