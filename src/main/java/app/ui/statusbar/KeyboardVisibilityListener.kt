/*
 * Detects the soft keyboard on each global layout pass by comparing the content view's height with
 * the visible window frame. It notifies every registered KeyboardListener only when the state
 * flips. The keyboardShown flag makes each transition fire once. Callers add their listeners to
 * the listeners list.
 */
package app.ui.statusbar

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.util.LinkedList

class KeyboardVisibilityListener(activityRootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    val listeners: MutableList<KeyboardListener> = LinkedList()
    var rootView: View = activityRootView
    var keyboardShown: Boolean = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        rootView = rootView.rootView.findViewById(android.R.id.content)
        rootView.getWindowVisibleDisplayFrame(r)

        val screenHeight = rootView.height
        // For example, a height of 1800 with a frame from 0 to 1100 gives 700, which is over 200,
        // so the keyboard counts as shown; exactly 200 changes nothing.
        val keypadHeight = screenHeight - (r.bottom - r.top)

        if (!keyboardShown && keypadHeight > 200) { // 键盘弹出
            keyboardShown = true
            for (listener in listeners) {
                listener.onKeyboardShown(keypadHeight)
            }
        } else if (keyboardShown && keypadHeight < 200) { // 键盘收起
            keyboardShown = false
            for (listener in listeners) {
                listener.onKeyboardHidden()
            }
        }
    }

    interface KeyboardListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }
}
