/*
 * Refreshes the trial form's confirm button whenever a watched field's text changes.
 */
package app.trial.contact

import app.ui.statusbar.EmptyTextWatcher
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity

class TrialTextWatcher(private val activity: OpenTrialActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateConfirmButton()
    }
}
