/*
 * TextWatcher with empty before/after callbacks, so subclasses implement only onTextChanged.
 */
package app.ui.statusbar

import android.text.Editable
import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
