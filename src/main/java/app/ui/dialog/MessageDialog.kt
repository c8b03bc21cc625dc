/*
 * A message dialog with the same window sizing as the confirmation dialog, screen width minus
 * 56dp, wrapped height and a transparent background. The confirm button goes to
 * MessageConfirmListener and the cancel button to DialogDismissListener, both holding this dialog,
 * so callers read callback and content through it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import app.util.AppUtils
import com.talravel.aihuo.R

class MessageDialog(context: Context, title: String, message: String): Dialog(context) {


    private var messageText = message
    @JvmField
    var content = message
    private var confirmText = "确定"
    private var cancelText = "取消"
    @JvmField
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)
        window?.apply {
            attributes?.width = AppUtils.getScreenWidth() - AppUtils.dpToPx(56f)
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(MessageConfirmListener(this))
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(DialogDismissListener(this))

    }



    /**
     * Texts are set here rather than in onCreate, so a change to content made before any later
     * show is displayed. The lookups rely on setContentView having already run in onCreate, which
     * precedes onStart.
     */
    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tv_message).text = content
        findViewById<TextView>(R.id.tvConfirm).text = confirmText
        findViewById<TextView>(R.id.mTvCancel).text = cancelText

    }

}
