/*
 * Screen contract for version checks that adds, on top of LoadingErrorView, a callback for loaded
 * version info that may be null.
 */
package app.mine.view

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean

interface VersionView : LoadingErrorView {
    fun onVersionInfoLoaded(versionInfo: VersionInfoBean?)
}
