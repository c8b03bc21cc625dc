/*
 * Lifts the trial form's scroll view while the soft keyboard is shown so the focused field stays
 * above it, and puts the view back when the keyboard hides. Only focus in the company name, email
 * or job field moves the view; with focus anywhere else the method returns and nothing moves.
 */
package app.trial.contact

import android.widget.FrameLayout
import android.widget.ScrollView
import app.ui.statusbar.KeyboardVisibilityListener
import app.util.AppUtils
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity
import com.talravel.aihuo.utils.StarCloseEditText

class KeyboardHeightListener(
    private val activity: OpenTrialActivity
) : KeyboardVisibilityListener.KeyboardListener {
    override fun onKeyboardShown(keyboardHeight: Int) {
        val marginBottom = when (activity.currentFocus) {
            activity.findViewById<StarCloseEditText>(R.id.mEtCompanyName) -> activity.findViewById<FrameLayout>(R.id.mFlCompanyName).bottom
            activity.findViewById<CloseEditText>(R.id.mEtEmail) -> activity.findViewById<FrameLayout>(R.id.mFlEmail).bottom
            activity.findViewById<StarCloseEditText>(R.id.mEtJobs) -> activity.findViewById<FrameLayout>(R.id.mFlJobs).bottom
            else -> return
        }
        activity.findViewById<ScrollView>(R.id.mSv).apply {
            // Example: keyboard 800px, 112dp giving 300px, scroll view height 1000px, field bottom
            // 900px: offset = 800 − (300 + 1000 − 900) = 400, so translationY becomes −(400 +
            // 12dp).
            val offset = keyboardHeight - (AppUtils.dpToPx(112F) + height - marginBottom)
            translationY = -(offset + AppUtils.dpToPx(12F)).toFloat()
        }
    }

    override fun onKeyboardHidden() {
        activity.findViewById<ScrollView>(R.id.mSv).apply {
            translationY = 0F
        }
    }
}
