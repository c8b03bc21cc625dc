/*
 * Start-up screen that routes the user by a stored login flag. Logged-out users go straight to
 * LoginMainActivity. Logged-in users trigger loginCheck and isShow on the presenter, then wait for
 * a LoginView callback: onLoginSuccess opens HomeActivity and onLoginComplete opens
 * OpenTrialActivity. Each route finishes the splash screen, so Back does not return to it.
 * Separately, initListeners starts the captcha SDK only once the install-agreement flag is set.
 */
package com.talravel.aihuo.mvp.route.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import app.ui.statusbar.CacheManager
import app.ui.statusbar.PreferenceProperty
import app.ui.statusbar.StatusBarUtils
import app.user.login.view.LoginView
import app.user.login.presenter.LoginPresenter
import app.captcha.CaptchaManager
import app.util.startActivity
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseInjectActivity
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity
import java.util.Objects

class SplashActivity : BaseInjectActivity<LoginPresenter>(), LoginView {

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView() {
        presenter = LoginPresenter(
            Objects.requireNonNull(
                buildActivityComponent().appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
    }

    override fun initData() {
        presenter.attachView(this)
    }

    override fun onLoginSuccess() {
        startActivity(
            HomeActivity::class.java
        )
        finish()
    }

    override fun onLoginComplete() {
        startActivity(
            OpenTrialActivity::class.java
        )
        finish()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // The default is "", so with no stored value the SDK is not started. Only the exact string
        // "1" counts as agreed.
        val isFirstInstallAgree: String by PreferenceProperty("is_first_install_agree", "")

        if (isFirstInstallAgree == "1") {
            CaptchaManager.initSdk()
        }
    }

    override fun preInit() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
    }

    override fun onRequestData() {
        // A missing value reads as false, which sends the user to login.
        val isLogin: Boolean by CacheManager("isLogin", false)

        if (isLogin) {
            presenter.loginCheck()
            presenter.isShow()
        } else {
            startActivity(
                LoginMainActivity::class.java
            )
            finish()
        }
    }
}
