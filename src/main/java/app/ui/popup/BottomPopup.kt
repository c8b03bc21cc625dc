/*
 * A list popup anchored to the bottom of the parent's window instead of the top, using its own
 * layout.
 */
package app.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.talravel.aihuo.R

class BottomPopup(context: Context, listener: ListPopup.Listener?) : ListPopup(context, listener) {
    /**
     * Repeats the base show flow but skips bindContent, installs a PopupCloseListener on the
     * content view and shows with bottom gravity. adjustPosition still runs, so the content still
     * gets the top padding computed by ListPopup.
     */
    override fun show(parent: View) {
        if (popupWindow == null) {
            initView(mWindowContentView)
            popupWindow = PopupWindow(mWindowContentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            mWindowContentView.setOnClickListener(PopupCloseListener(this))
            popupWindow?.run {
                isOutsideTouchable = true
                isFocusable = true
                listener?.onWindowCreated(this)
            }
        }
        adjustPosition(parent)
        popupWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_bottom_popup_window
    }
}
