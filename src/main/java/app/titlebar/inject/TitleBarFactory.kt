/*
 * Contract for building an activity's title bar view from a view model.
 */
package app.titlebar.inject

import android.app.Activity
import android.view.View
import app.titlebar.model.TitleBarViewModel

interface TitleBarFactory {

    fun createTitleBar(activity: Activity, titleBarViewModel: TitleBarViewModel): View
}
