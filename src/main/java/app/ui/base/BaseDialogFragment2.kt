package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import b.m.a.a_2
import b.m.a.k_2

abstract class BaseDialogFragment2 : k_2() {

    val TAG = "FixDialogFragment"
    /**
     * Set by onCancel so that the dismissal it triggers skips the dismiss log.
     */
    private var isCancelled = false
    /**
     * Blocks a second add while showing. It is cleared on every dismissal, so the dialog can be
     * shown again.
     */
    private var isShown = false

    abstract fun getLayoutRes(): Int

    abstract fun initView(root: View, bundle: Bundle?)

    open fun onDialogCreated(dialog: Dialog) {

    }

    override fun s0(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun p0(bundle: Bundle?) {
        super.p0(bundle)
        // no-title style with the bottom dialog theme
        if (FragmentManager.R(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment $this to 1, 2131755694")
        }
        a0 = 1
        b0 = 2131755694
    }

    override fun J0(view: View, bundle: Bundle?) {
        initView(view, bundle)
    }

    /**
     * Window attributes are applied after super. They are skipped when h0 is null.
     */
    override fun j0(bundle: Bundle?) {
        super.j0(bundle)
        h0?.window?.let {
            val dialogParams = it.attributes
            dialogParams?.let {
                it.gravity = Gravity.BOTTOM
                //设置背景色的透明度
                it.dimAmount = 0.54f
                // Full width and content height, anchored to the bottom.
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                //设置进入和退出的动画
                it.windowAnimations = 2131755693
            }
        }
        // Taps outside never close the dialog, so only back or code can cancel it.
        h0?.setCanceledOnTouchOutside(false)
        h0?.let { onDialogCreated(it)  }
    }


    /**
     * Cancelling goes through dismissDialog, and the flag makes onDismiss stop early.
     */
    override fun onCancel(dialog: DialogInterface) {
        Log.e(TAG, "onCancel")
        isCancelled = true
        dismissDialog()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShown = false
        if (isCancelled) {
            isCancelled = false
            return
        }
        Log.d(TAG, "onDismiss")
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        // Repeated calls while shown are ignored.
        if (isShown) return
        try {
            j0 = false
            k0 = true
            // add this fragment to the manager and commit
            a_2(manager).run {
                g(0, this@BaseDialogFragment2, tag, 1)
                d()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShown = true
    }

    fun dismissDialog() {
        h1(true,false)
        Log.e(TAG, "dismiss")
    }
}
