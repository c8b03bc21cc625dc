package app.util

import android.content.Context
import android.content.Intent

/**
 * Starts the activity class cls of this app from this context.
 */
fun Context.startActivity(cls: Class<*>) {
    startActivity(Intent(this, cls))
}
