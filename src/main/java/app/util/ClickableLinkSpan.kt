/*
 * A link span that forwards clicks to the given listener and draws its text without an underline.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.talravel.aihuo.R

class ClickableLinkSpan(val mListener: View.OnClickListener, val linkColor: Int? = 1) : ClickableSpan(),
        View.OnClickListener {
    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only linkColor 1, the default, selects color_message; null or any other value selects
        // the other color resource.
        if (linkColor != null && linkColor == 1) {
            ds.color = AppUtils.getColorCompat(R.color.color_message)
        } else {
            ds.color = AppUtils.getColorCompat(R.color.color_183958)
        }
        ds.isUnderlineText = false
    }
}
