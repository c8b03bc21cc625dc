/*
 * Link span for the privacy policy text on the login screen. A tap opens PrivacyPolicyWebActivity,
 * and the span is drawn without an underline in color_3562fa.
 */
package app.login.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.startActivity
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import com.talravel.aihuo.mvp.login.view.activity.PrivacyPolicyWebActivity
import app.util.AppUtils
import com.talravel.aihuo.R

/**
 * 隐私协议
 */
class PrivacyPolicySpan(private val activity : LoginMainActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.startActivity(PrivacyPolicyWebActivity::class.java)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = AppUtils.getColorCompat(R.color.color_3562fa)
    }
}
