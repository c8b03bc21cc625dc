/*
 * Runs the same steps as LogoutAction: App.finishAll, open the login screen from the settings
 * activity, then clear CacheManager.
 */
package app.mine.setting.listeners

import app.ui.statusbar.CacheManager
import app.util.startActivity
import com.talravel.aihuo.App
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import com.talravel.aihuo.mvp.mine.view.activity.SettingActivity

class LogoutFallbackAction(private val activity: SettingActivity) :
    () -> Unit {
    override fun invoke() {
        App.instance.finishAll()
        activity.startActivity(LoginMainActivity::class.java)
        CacheManager.clear()
    }
}
