/*
 * Shows the privacy policy as a web page. initListeners clears the WebView cache, loads the page,
 * registers this activity as a JavaScript object named android, switches off database and
 * app-cache storage, enables JavaScript and installs TitleChromeClient. Each page title then goes
 * into the title bar that onGuideReady builds. The title update does nothing while titleBar is
 * still null.
 */
package com.talravel.aihuo.mvp.login.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui.statusbar.StatusBarUtils
import app.titlebar.icon.ActivityIconTitleBar
import app.titlebar.activity.BaseActivityTitleBar
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy_policy_web.*

//隐私政策的展示界面
class PrivacyPolicyWebActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_privacy_policy_web

    // Stays null until onGuideReady assigns it, so TitleChromeClient checks it before each use.
    var titleBar: BaseActivityTitleBar<*>? = null

    override fun onGuideReady() {
        val builder = ActivityIconTitleBar.ActivityIconTitleBarBuilder(this)
        // The title bar starts with rightIconVisible false; TitleChromeClient fills in the title text
        // once the page reports one.
        builder.rightIconVisible = false
        titleBar = ActivityIconTitleBar(builder)
    }
    override fun preInit() {
        //沉浸式状态栏，白色背景
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, Color.TRANSPARENT)
        
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun initListeners() {
        web_view_content.clearCache(true)
        web_view_content.loadUrl("https://cdn.app-docs.example/project/other/炼丹炉软件隐私协议.html")
        // Page scripts can reach this activity's exposed methods under the name android.
        web_view_content.addJavascriptInterface(this, "android")

        val webSettings: WebSettings = web_view_content.getSettings()

        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false)


        // Without this client, page titles would never reach the title bar.
        web_view_content.webChromeClient = TitleChromeClient()
        webSettings.setJavaScriptEnabled(true)

    }

   inner class TitleChromeClient : WebChromeClient() {
        /**
         * Every title received replaces the previous one. A null title is shown as an empty
         * string, and the title text view is made visible in both cases.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            titleBar?.viewHolder?.let {
                it.setText(R.id.tv_title_text, title ?: "")
                it.setVisible(R.id.tv_title_text, true)
            }
        }
    }


}
