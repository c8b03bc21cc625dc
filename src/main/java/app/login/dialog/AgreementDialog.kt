/*
 * Shows the login agreement prompt as a dialog built on BaseDialog with a fixed layout. The
 * constructor sizes the window and lets a touch outside dismiss it. initView then fills tvContent
 * with a sentence whose two clickable titles open the agreement screen and the privacy screen. It
 * also gives the cancel and confirm buttons listener objects that hold this dialog. Callback
 * carries the agree and disagree outcomes, and LinkClickSpan turns a lambda into a link.
 */
package app.login.dialog

import android.app.Activity
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.startActivity
import app.text.SpannableBuilder
import app.ui.activity.BaseDialog
import app.util.AppUtils
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.login.view.activity.AgreementInfoActivity
import com.talravel.aihuo.mvp.login.view.activity.PrivacyPolicyWebActivity

class AgreementDialog(val activity : Activity, @JvmField val callback: Callback) : BaseDialog(activity, R.layout.dialog_privacy_agreement) {

    init {
        ContextCompat.getColor(getContext(), R.color.color_3562fa)
        ContextCompat.getColor(getContext(), R.color.color_dialog_text)
        setCanceledOnTouchOutside(true)
        window?.attributes?.let {
            // Width is 85.6% of the screen width, truncated to Int; a 1080 px wide screen gives
            // 924 px.
            it.width = (AppUtils.getScreenWidth() * 0.856f).toInt()
        }
        window?.attributes?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun initView(contextView: View) {
        // Alternates plain text with two clickable titles, each bound to a lambda that starts its
        // screen from the activity.
        val builder = SpannableBuilder().apply {
            appendText("根据相关政策法规规定，你在登录/注册账号时需要阅读并同意《")
            appendClickable("用户服务协议",LinkClickSpan {activity.startActivity(AgreementInfoActivity::class.java)})
            appendText("》和《")
            appendClickable("隐私协议",LinkClickSpan {activity.startActivity(PrivacyPolicyWebActivity::class.java)})
            appendText("》")
        }
        val tvContent = R.id.tvContent
        // LinkMovementMethod routes taps on the text to its ClickableSpans; without it the titles
        // are drawn as links but never fire.
        contextView.findViewById<TextView>(tvContent).movementMethod = LinkMovementMethod.getInstance()
        // A zero color is fully transparent, so pressing a link leaves no highlight box behind it.
        contextView.findViewById<TextView>(tvContent).highlightColor = 0
        contextView.findViewById<TextView>(tvContent).text = builder

        contextView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener(PolicyCancelListener(this))
        contextView.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener(PolicyConfirmListener(this))
    }

    /**
     * Link style shared by both titles: no underline, the color_link color, and a click that only
     * runs the given lambda.
     */
    class LinkClickSpan(val onClick : () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = AppUtils.getColorCompat(R.color.color_link)
        }
    }

    /**
     * Outcome of the agreement prompt; LoginDialogListener is one implementation.
     */
    interface Callback {
        fun onAgree()
        fun onDisagree()
    }
}
