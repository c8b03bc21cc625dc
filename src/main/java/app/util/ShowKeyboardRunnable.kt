/*
 * Focuses the given view and then asks the input method to show the soft keyboard for it; focus
 * comes first because showSoftInput acts on the focused view.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// 显示键盘
class ShowKeyboardRunnable(val activity: Activity, val editText: View) : Runnable {
    override fun run() {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            editText.requestFocus()
            this.showSoftInput(editText, 0)
        }
    }
}
