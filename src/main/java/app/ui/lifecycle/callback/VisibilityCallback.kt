/*
 * Loading-error view that also receives show and hide notifications.
 */
package app.ui.lifecycle.callback

import app.ui.activity.LoadingErrorView

interface VisibilityCallback : LoadingErrorView {
    fun show()
    fun hide()
}
