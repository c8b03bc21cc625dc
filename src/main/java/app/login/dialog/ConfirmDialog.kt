/*
 * Login confirmation dialog that can only be left through its buttons, because back presses and
 * outside taps are both disabled. The window is transparent, as wide as the screen minus 60 dp and
 * as tall as its content. Each button gets a listener object holding this dialog, and the dialog
 * exposes onConfirm for the result.
 */
package app.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.talravel.aihuo.R
import app.util.AppUtils

class ConfirmDialog(context : Context, @JvmField var onConfirm: (agree:Boolean) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_confirm)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        window?.attributes?.let {
            it.width = AppUtils.getScreenWidth() - AppUtils.dpToPx(60f)
        }

        window?.attributes?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The content view must be set before these lookups, or findViewById finds nothing.
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(DisagreeButtonListener(this))
        findViewById<TextView>(R.id.mTvComfirm).setOnClickListener(AgreeButtonListener(this))
    }
}
