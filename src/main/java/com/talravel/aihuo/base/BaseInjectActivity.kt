/*
 * Adds a lazily assigned presenter of type T and builds a per-activity dependency component from
 * App's API component. On destroy it releases the presenter and removes the activity from App.
 * Error messages become toasts. Error code 1 clears the cache, finishes every activity and opens
 * login, and any other code opens InvalidAccountActivity.
 */
package com.talravel.aihuo.base

import android.annotation.SuppressLint
import app.ui.activity.Callback
import app.ui.activity.LoadingErrorView
import app.ui.statusbar.CacheManager
import app.di.component.ActivityComponent
import app.di.module.ActivityHolder
import app.util.ToastUtils
import app.util.startActivity
import com.talravel.aihuo.App
import com.talravel.aihuo.mvp.login.view.activity.InvalidAccountActivity
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity

abstract class BaseInjectActivity<T: Callback> : BaseActivity(), LoadingErrorView {

    lateinit var presenter: T


    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        // The presenter is lateinit, so the check avoids an exception when a subclass never
        // assigned it.
        if (::presenter.isInitialized) {
            presenter.onDone()
        }
        //将当前退出的页面释放
        App.instance.removeActivity(this)
        super.onDestroy()
    }


    override fun finish() {
        // A finish request made after destruction is ignored.
        if (isDestroyed) return
        super.finish()
    }

    fun buildActivityComponent(): ActivityComponent {
        return ActivityComponent.builder().apiComponent(App.instance.mApiComponent)
            .activityModule(ActivityHolder(this)).build()
    }

    override fun showErrorMessage(msg: String?) {
        if (msg ==null) return
        ToastUtils.showToast(msg)
    }

    override fun showErrorCode(code: Int) {
        if (code == 1) {
            CacheManager.clear()
            //finish all
            App.instance.finishAll()
            startActivity(LoginMainActivity::class.java)
        } else {
            InvalidAccountActivity.start(this, code)
        }
    }

}
