package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

@SuppressLint("StaticFieldLeak")
object ToastUtils {

    @JvmField
    val context: Context = AppUtils.context

    @JvmField
    var toast: Toast? = null

    /**
     * Each call creates and shows a new short toast using the application context.
     */
    fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
