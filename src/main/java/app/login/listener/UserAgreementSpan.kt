/*
 * Link span for the user agreement text on the login screen. A tap opens AgreementInfoActivity,
 * and the span is drawn without an underline in color_3562fa, the same style as PrivacyPolicySpan.
 */
package app.login.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.startActivity
import com.talravel.aihuo.mvp.login.view.activity.AgreementInfoActivity
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.util.AppUtils
import com.talravel.aihuo.R

/**
 * 用户协议
 */
class UserAgreementSpan(private val activity : LoginMainActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.startActivity(AgreementInfoActivity::class.java)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = AppUtils.getColorCompat(R.color.color_3562fa)
    }
}
