/*
 * Builds a full-screen PopupWindow from a layout on the first show and reuses it afterwards. The
 * content view is inflated lazily from getLayoutId. Subclasses wire it up in initView. On every
 * show, bindContent refreshes it and adjustPosition places it before the window is shown at the
 * top of the parent's window.
 */
package app.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

abstract class BasePopup(val context: Context) {
    var popupWindow: PopupWindow?=null

    val mWindowContentView: View by lazy { LayoutInflater.from(context).inflate(getLayoutId(), null) }

    open fun show(parent: View) {
        // initView, the click listener and the window flags are set up only once, when the window
        // is first created.
        if (popupWindow == null) {
            initView(mWindowContentView)
            popupWindow = PopupWindow(mWindowContentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            mWindowContentView.setOnClickListener(PopupDismissListener(this))
            popupWindow?.run {
                isOutsideTouchable = true
                isFocusable = true
                (this@BasePopup as ListPopup).listener?.onWindowCreated(this)
            }
        }
        bindContent(mWindowContentView)
        adjustPosition(parent)
        popupWindow?.showAtLocation(parent, Gravity.TOP, 0, 0)

    }

    abstract fun adjustPosition(parent: View)

    abstract fun getLayoutId(): Int

    abstract fun initView(contentView: View)

    open fun bindContent(contentView: View) {
    }
}
