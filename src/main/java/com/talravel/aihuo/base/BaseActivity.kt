/*
 * Base activity that rewrites display metrics so that 375 units span the screen width, and then
 * inflates a guide overlay into the content view. The metrics are changed before super.onCreate,
 * so layouts inflated there and later use the new density. Subclasses hook in through onGuideReady
 * once the overlay is attached.
 */
package com.talravel.aihuo.base

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.statusbar.PreferenceProperty
import app.ui.base.BaseClickListener
import app.ui.base.PermissionItemAdapter
import app.ui.base.TopMarginAdjuster
import app.util.FontScale
import app.util.FontScaleListener
import app.util.ToastUtils
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aihuo.R

abstract class BaseActivity : CommonActivity() {

	override fun createAdapter(): BaseQuickAdapter<*, *> {
		return PermissionItemAdapter()
	}

	override fun requestData() {
		onRequestData()
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		// Scale the display metrics so that a width of 375 units fills the screen
		val application = application
		var dm = application.resources.displayMetrics

		// FontScale.density is zero only until the first activity sets it, so the original metrics
		// are captured and the listener is registered just once.
		if (FontScale.density == 0f) {
			FontScale.density = dm.density
			FontScale.scaledDensity = dm.scaledDensity
			registerComponentCallbacks(FontScaleListener(application))
		}

		val ratio = dm.widthPixels * 1.0f / 375
		val newDensity = ratio
		// Keeps the system font-to-density ratio. For example, widthPixels 1080 gives a density of
		// 2.88 and a densityDpi of 460; with an original density of 3 and a scaledDensity of 3.3,
		// the new scaledDensity is 2.88 × 1.1 = 3.168.
		val newScaleDensity = newDensity * (FontScale.scaledDensity / FontScale.density)
		val newDensityDpi = (ratio * 160).toInt()

		dm.density = newDensity
		dm.scaledDensity = newScaleDensity
		dm.densityDpi = newDensityDpi

		// The activity's resources carry their own metrics, so they are updated as well as the
		// application's.
		dm = resources.displayMetrics
		dm.density = newDensity
		dm.scaledDensity = newScaleDensity
		dm.densityDpi = newDensityDpi

		super.onCreate(savedInstanceState)

		val contentView = this.findViewById<View>(android.R.id.content)
		// Inflated with attachToRoot false and then added by hand below.
		guideView = LayoutInflater.from(context).inflate(R.layout.layout_guide, contentView as ViewGroup, false)
		guideView?.let {
			it.setOnClickListener(BaseClickListener.INSTANCE)
			contentView.addView(it)
			// Posted, so it runs after the current layout pass rather than right away.
			it.post(TopMarginAdjuster(it, contentView))
		}

		onGuideReady()
	}

	open fun onGuideReady() {

	}

	override fun onResume() {
		super.onResume()
		ToastUtils.attach(this)
		// The delegate is created here; its value is not read
		val addedGuide by PreferenceProperty("guide_zk_inspiration_added,", false)
	}

	fun setLayout(guideView: View?) {
		this.guideView = guideView
	}


	override fun initToolbar() {
	}

	var guideView: View? = null

}
