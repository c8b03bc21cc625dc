/*
 * Privacy policy prompt shown as a full-width sheet pinned to the bottom of the screen, animated
 * with BottomDialogAnimation. Back presses and outside taps cannot dismiss it. The first bracketed
 * policy title in privacy_policy_detail becomes a colored link whose click goes to
 * PrivacyPolicyLinkListener. The confirm and cancel buttons get agree and disagree listeners that
 * hold this dialog, and onConfirm is exposed for them.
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
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.talravel.aihuo.R
import app.util.AppUtils
import app.util.ClickableLinkSpan

class PrivacyPolicyDialog(context: Context, @JvmField var activity : Activity, @JvmField var onConfirm: (agree:Boolean) -> Unit): Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        window?.attributes?.width = AppUtils.getScreenWidth()
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Full screen width plus bottom gravity places the window as a bottom sheet.
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.setWindowAnimations(R.style.BottomDialogAnimation)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val mAgreeMentContent = context.resources.getString(R.string.privacy_policy_detail)
        val spannable=SpannableString(mAgreeMentContent)
        val privacyClickableLinkSpan = ClickableLinkSpan(PrivacyPolicyLinkListener(this))
        // The same range rule as the exit dialog applies. The 6-character title must be present,
        // or indexOf gives -1 and setSpan throws, and only its first occurrence is linked.
        spannable.setSpan(privacyClickableLinkSpan, mAgreeMentContent.indexOf("《隐私政策》"), mAgreeMentContent.indexOf("《隐私政策》") + "《隐私政策》".length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(AppUtils.getColorCompat(R.color.color_policy_link)),
            mAgreeMentContent.indexOf("《隐私政策》"),
            mAgreeMentContent.indexOf("《隐私政策》") + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.mTvDetail).text = spannable
        // LinkMovementMethod is what delivers taps on the span to its listener.
        findViewById<TextView>(R.id.mTvDetail).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener(PrivacyAgreeListener(this))
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(PrivacyDisagreeListener(this))
    }
}
