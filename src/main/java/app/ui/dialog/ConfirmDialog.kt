/*
 * A confirmation dialog that inflates dialog_confirm and sizes its window to the screen width
 * minus 56dp, with wrapped height and a transparent background. The confirm and cancel text views
 * get DialogConfirmListener and DialogCloseListener, each handed this dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import app.util.AppUtils
import com.talravel.aihuo.R

class ConfirmDialog(context: Context) : Dialog(context)  {

    @JvmField
    var callback: (() -> Unit)? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        window?.apply {
            attributes?.width = AppUtils.getScreenWidth() - AppUtils.dpToPx(56f)
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(DialogConfirmListener(this))
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(DialogCloseListener(this))

    }
}
