/*
 * Screen shown when the account can no longer be used. Launcher.start opens it as the only
 * activity of a fresh task and passes the invalid type as an extra. initListeners hides the
 * preview button, wires the call button and writes false to the cached login flag. onDestroy
 * starts LoginMainActivity again if none of the app's tracked activities is a login screen.
 */
package com.talravel.aihuo.mvp.login.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import app.ui.statusbar.CacheManager
import app.ui.statusbar.StatusBarUtils
import app.login.listener.InvalidAccountClickListener
import com.talravel.aidata.common.BaseApp
import com.talravel.aihuo.App
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseActivity
import kotlinx.android.synthetic.main.activity_invalid_account.*

class InvalidAccountActivity : BaseActivity() {

    companion object Launcher {
		fun start(context: Context, invalidType: Int) {
			val intent: Intent = Intent(
				context,
				InvalidAccountActivity::class.java
			)
			intent.putExtra("extra_invalid_type", invalidType)
			// NEW_TASK allows starting from a non-activity context. CLEAR_TASK removes the
			// activities already in that task, so back cannot return to them.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			context.startActivity(intent)
			return;
		}
    }

    override fun getLayoutId() = R.layout.activity_invalid_account

    override fun initListeners() {
        tv_button_preview.visibility = View.GONE
 
        tv_button_call.setOnClickListener(InvalidAccountClickListener(this))

        /**
         * 是登录状态 ?
         */
        var isLogin: Boolean by CacheManager("isLogin",false)
        // The assignment goes through the CacheManager delegate bound to key isLogin with default
        // false; the local variable is not read again.
        isLogin = false;
    }

    override fun preInit() {
        //沉浸式状态栏，白色背景
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, Color.TRANSPARENT)
    }

  

    override fun onDestroy() {
        super.onDestroy()
        //如果当前的页面已经被销毁了并且当前页面上所有的打开的页面都没有登录页面，就需要重新启动登录页面
        val app: BaseApp = App.instance;
        // Activities are matched by class name, and once a match is found the flag stops further
        // checks. Null entries, or a null activities list, count as no match, which leads to a new
        // LoginMainActivity being started.
        var hasLoginActivity =false;
        
        //遍历全部的页面
        app.activities?.forEach(action={
            if(!hasLoginActivity){
                //找到登录页面
                if(it != null && LoginMainActivity::class.java.name == it.javaClass.name){
                    hasLoginActivity = true;
                }
            }
        })

        if(!hasLoginActivity){
            //没有登录页面就需要重新启动登录页面
            val goLogin = Intent(this,LoginMainActivity ::class.java);
            startActivity(goLogin);
        }


    }

    override fun onStop() {
        super.onStop()
    }

}
