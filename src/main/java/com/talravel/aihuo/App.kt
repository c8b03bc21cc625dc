/*
 * Application class that stores itself in a static instance, builds the API dependency component
 * lazily, installs multidex before any other startup work, and in onCreate sets up shared
 * utilities, captcha registration and RxJava's global error handler. Crash reporting starts only
 * when a stored preference flag is true.
 */
package com.talravel.aihuo

import android.content.Context
import app.captcha.CaptchaManager
import app.ui.statusbar.DebugLog
import app.ui.statusbar.PreferenceProperty
import app.error.ErrorConsumer
import app.di.component.ApiProvider
import app.di.component.ApiComponent
import app.di.module.EmptyHolder
import app.util.AppUtils
import com.talravel.aidata.common.BaseApp

class App : BaseApp() {

	companion object {
		/**
		 * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
		 */
		lateinit var instance: App
	}

	/**
	 * Built on first access, such as from BaseInjectActivity.buildActivityComponent, and reused
	 * afterwards.
	 */
	val mApiComponent: ApiProvider by lazy {
		ApiComponent.builder()
			.emptyHolder(EmptyHolder())
			.build()
	}


	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
		androidx.multidex.MultiDex.install(this)
	}

	override fun onCreate() {
		super.onCreate()

		instance = this

		AppUtils.init(this)
		CaptchaManager.register(this)
		DebugLog.enabled = false

		val privacyGuide by PreferenceProperty("guide_AGREE_PRIVACY_POLICY,", false)
		if (privacyGuide) {
			com.tencent.bugly.crashreport.CrashReport.initCrashReport(applicationContext, "YOUR_APP_ID", false)
		}

		a.b.a.f_2.a_4.e(false)
		a.b.a.f_2.a_4.c()
		a.b.a.f_2.a_4.a(this)

		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorConsumer.INSTANCE)

	}
}
