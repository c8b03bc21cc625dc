/*
 * Fragment base that inflates its layout once and reuses that root view when the view is
 * recreated. After the view exists, it runs a fixed sequence of init hooks. Loading requests are
 * reference-counted: each showLoading increments loadingCount, each hideLoading decrements it, and
 * the overlay stays visible while the count is positive. If the layout has no viewLoading, loading
 * is delegated to the host CommonActivity.
 */
package app.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import app.lifecycle.fragment.LifecycleFragment
import com.talravel.aidata.common.R
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.widget.LoadingRootView

abstract class BaseFragment : LifecycleFragment() {

    var loadingView: LoadingRootView? = null
    /**
     * Outstanding show requests; hideLoading never lets this drop below zero.
     */
    var loadingCount: Int = 0
    var mActivity: Activity? = null
    var mContext: Context? = null
    var rootView: View? = null


    /**
     * 隐藏加载
     */
    open fun hideLoading() {
        // With no overlay in this layout, the host activity does the hiding and this count is left
        // unchanged.
        if (null == loadingView) {
            (getActivity() as? CommonActivity)?.hideLoading()
            return
        }
        if (loadingCount > 0) {
            loadingCount--
        }
        updateLoadingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.viewLoading)
        // The hooks run in this order, so adapters already exist when initEvents and initData run.
        initToolbar()
        initRecycler()
        initAdapter()
        initEvents()
        initComponents()
    }

    /**
     * Overrides must call super, or initData never runs.
     */
    @CallSuper
    open fun initComponents() {
        initData()
    }

    open fun initToolbar() {}

    open fun initRecycler() {}

    open fun initAdapter() {}

    open fun initEvents() {

    }

    open fun initData() {}

    abstract fun getLayoutId(): Int


    /**
     * 显示加载
     */
    open fun showLoading() {
        if (null == loadingView) {
            (getActivity() as? CommonActivity)?.run {
                loadingCount++
                refreshLoadingView()
            }
            return
        }
        loadingCount++
        updateLoadingState()
    }

    open fun updateLoadingState() {
        // For example, two showLoading calls and one hideLoading leave a count of 1 with the
        // overlay visible. A second hide brings the count to 0 and hides it.
        if (loadingCount > 0) {
            if (loadingView?.visibility != View.VISIBLE) {
                loadingView?.visibility = View.VISIBLE
            }
        } else {
            if (loadingView?.visibility != View.GONE) {
                loadingView?.visibility = View.GONE
            }
            // When the count reaches 0, viewTop is hidden too if it is showing.
            if (view?.findViewById<View>(R.id.viewTop)?.visibility == View.VISIBLE) {
                view?.findViewById<View>(R.id.viewTop)?.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        // Non-activity contexts leave mActivity null until onCreateView sets it from the host
        // activity.
        this.mActivity = if (context is Activity) context else null
        this.mContext = context
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only the first time. Later calls detach the cached root from its old
        // parent so it can be attached again.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            mActivity = getActivity() as FragmentActivity
            mContext = mActivity
        } else {
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
    }

    override fun onDetach() {
        // Only the activity reference is cleared here; mContext keeps its value.
        mActivity = null
        super.onDetach()
    }

}
