/*
 * Draws the customer-service link of the tip text in color_4C65FF with fake bold and no underline;
 * a tap passes ContractUsActivity to the startActivity helper of the fragment's activity and does
 * nothing when the fragment is detached.
 */
package app.brand.overview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.AppUtils
import app.util.startActivity
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity

class ContractLinkSpan(
    private val fragment: BaseTrendFragment<*>,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.activity?.let {
            it.startActivity(ContractUsActivity::class.java)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = AppUtils.getColorCompat(R.color.color_4C65FF)
        ds.isFakeBoldText = true
    }
}
