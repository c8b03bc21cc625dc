/*
 * A list popup that adds nothing to ListPopup except its own layout.
 */
package app.ui.popup

import android.content.Context
import com.talravel.aihuo.R

class PlainPopup(context: Context, listener: ListPopup.Listener?) : ListPopup(context, listener) {
    override fun getLayoutId(): Int {
        return R.layout.layout_plain_popup_window
    }
}
