/*
 * Dialog shown after the user refuses the privacy terms. Back presses and outside taps are
 * disabled, so one of its two buttons must be pressed. The detail text comes from a string
 * resource, and the bracketed policy title inside it becomes a tappable, colored link. The link
 * and both buttons get listener objects that hold this dialog.
 */
package app.login.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import com.talravel.aihuo.R
import app.util.AppUtils
import app.util.ClickableLinkSpan

class PrivacyExitDialog(context: Context, @JvmField var activity : Activity, @JvmField var onConfirm: (agree:Boolean) -> Unit): Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_exit)

        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dpToPx(60f)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val mAgreeMentContent = context.resources.getString(R.string.privacy_policy_exit_detail)
        val spannable= SpannableString(mAgreeMentContent)
        val privacyClickableLinkSpan = ClickableLinkSpan(PrivacyPolicyOpenListener(this))
        // Only the first occurrence of the title is linked; the title is 6 characters, so one
        // starting at index 20 covers 20 up to 26. The resource must contain the title, or indexOf
        // returns -1 and setSpan throws.
        spannable.setSpan(privacyClickableLinkSpan, mAgreeMentContent.indexOf("《隐私政策》"), mAgreeMentContent.indexOf("《隐私政策》") + "《隐私政策》".length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colors the same range with color_policy_link, separately from the click span.
        spannable.setSpan(
            ForegroundColorSpan(AppUtils.getColorCompat(R.color.color_policy_link)),
            mAgreeMentContent.indexOf("《隐私政策》"),
            mAgreeMentContent.indexOf("《隐私政策》") + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.mTvDetail).text = spannable
        // Set after the text; without it taps on the span never reach PrivacyPolicyOpenListener.
        findViewById<TextView>(R.id.mTvDetail).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener(DialogConfirmListener(this))
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(DialogDisagreeListener(this))
    }
}
