/*
 * Wraps one Activity reference, exposed as a read-only property.
 */
package app.di.module

import android.app.Activity

class ActivityHolder(val activity: Activity)
