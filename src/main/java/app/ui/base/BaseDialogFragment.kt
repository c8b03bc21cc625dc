/*
 * Base for bottom-anchored dialogs whose subclasses supply a layout resource and fill it in
 * initView. onCreate sets the no-title bottom theme, onCreateView inflates the layout, and
 * onActivityCreated pins the window to the bottom at full width with dimming and an animation,
 * then hands the dialog to onDialogCreated. showDialog and onDismiss share the isShown flag so a
 * second show while visible is ignored, and onCancel sets isCancelled so the dismiss that follows
 * skips its log.
 */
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talravel.aihuo.R

abstract class BaseDialogFragment : DialogFragment() {

    val TAG = "FixDialogFragment"
    /**
     * True only from onCancel until the onDismiss it triggers, which clears it.
     */
    private var isCancelled = false
    /**
     * Set only after a show call that did not throw, and cleared in onDismiss.
     */
    private var isShown = false

    abstract fun getLayoutRes(): Int

    abstract fun initView(root: View, bundle: Bundle?)

    open fun onDialogCreated(dialog: Dialog) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // no-title style with the bottom dialog theme
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogTheme)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        initView(view, bundle)
    }

    /**
     * Window attributes are applied after super. They are skipped when there is no dialog.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        dialog?.window?.let {
            val dialogParams = it.attributes
            dialogParams?.let {
                it.gravity = Gravity.BOTTOM
                //设置背景色的透明度
                it.dimAmount = 0.54f
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                //设置进入和退出的动画
                it.windowAnimations = R.style.BottomDialogAnimation
            }
        }
        // Touches outside the window do not cancel the dialog, so onCancel is reached only by
        // other cancel paths.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.let { onDialogCreated(it)  }
    }


    /**
     * Dismissing with state loss allowed lets a cancel close the dialog even after the host has
     * saved its state.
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
        // A repeat call while the dialog is shown is ignored, so a double tap cannot add the
        // fragment twice.
        if (isShown) return
        try {
            // add this fragment to the manager and commit
            show(manager, tag)
            // Only a committed show counts, so a failed one can be tried again.
            isShown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
        Log.e(TAG, "dismiss")
    }
}
