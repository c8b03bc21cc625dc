package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import android.app.Activity
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object ToastUtils {

    @JvmField
    val context: Context = AppUtils.context

    @JvmField
    var toast: Toast? = null

    /** When showToast last showed toast (ms). */
    var toastStartTime: Long = 0L

    private var attached: WeakReference<Activity>? = null

    /** Toasts are made with the resumed activity while it lives, else with the application. */
    fun attach(activity: Activity) {
        attached = WeakReference(activity)
    }

    /**
     * Each call creates and shows a new short toast.
     */
    @JvmStatic
    fun showToast(text: String) {
        toast = Toast.makeText(attached?.get()?.takeUnless { it.isFinishing } ?: context, text, Toast.LENGTH_SHORT)
        toastStartTime = System.currentTimeMillis()
        toast?.show()
    }
}
