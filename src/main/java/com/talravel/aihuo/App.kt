package com.talravel.aihuo

import android.content.Context
import app.ui.statusbar.DebugLog
import app.ui.statusbar.PreferenceProperty
import app.error.ErrorConsumer
import app.di.component.ApiProvider
import app.core.main.di.component.DaggerApiProvider
import app.di.module.EmptyHolder
import app.util.AppUtils
import com.talravel.aidata.common.BaseApp

class App : BaseApp() {

	companion object {
		lateinit var instance: App
	}

	/**
	 * Built once, on first read; every activity component from buildActivityComponent is built on
	 * top of this same instance.
	 */
	val mApiComponent: ApiProvider by lazy {
		DaggerApiProvider.builder()
			.module(EmptyHolder())
			.build()
	}


	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
		b.r.a_2.e(this)
	}

	override fun onCreate() {
		super.onCreate()

		// Set first in onCreate, because reading App.instance before this assignment throws, as it
		// is lateinit.
		instance = this

		AppUtils.init(this)
		DebugLog.enabled = false

		val privacyGuide by PreferenceProperty("guide_AGREE_PRIVACY_POLICY,", false)
		// Runs only once the stored flag is true; it defaults to false.
		if (privacyGuide) {
			a.p.a.c.a_2.c(applicationContext, "YOUR_APP_ID", false)
		}

		a.b.a.f_2.a_4.e(false)
		a.b.a.f_2.a_4.c()
		a.b.a.f_2.a_4.a(this)

		a.p.a.c.a_2.f(ErrorConsumer)

	}
}
