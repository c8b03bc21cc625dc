/*
 * Empty-state placeholder: each constructor inflates the same layout into this LinearLayout, binds
 * the logo and title views, centers the content vertically and horizontally and assigns the shared
 * id. onMeasure passes the parent's width spec through but replaces the height spec with an exact
 * emptyViewHeight, so layout height attributes and the parent's height limit are ignored.
 */
package com.talravel.aihuo.widget

import app.util.AppUtils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talravel.aihuo.R

class EmptyView : LinearLayout {
    /**
     * These are non-null without initializers, so every constructor must assign both after
     * inflating.
     */
    var logoView: ImageView
    var titleView: TextView

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_empty_notify, this)
        logoView = findViewById(R.id.ivLogo)
        titleView = findViewById(R.id.tvTitle)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Every instance gets the same id, so a lookup by mEmptyView returns the first one in
        // the hierarchy.
        id = R.id.mEmptyView
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_empty_notify, this)
        logoView = findViewById(R.id.ivLogo)
        titleView = findViewById(R.id.tvTitle)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        id = R.id.mEmptyView
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_empty_notify, this)
        logoView = findViewById(R.id.ivLogo)
        titleView = findViewById(R.id.tvTitle)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        id = R.id.mEmptyView
    }

    /**
     * Assigning a new value does not request layout; it takes effect at the next measure pass.
     */
    var emptyViewHeight = AppUtils.dpToPx(230f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY fixes the height even under UNSPECIFIED or AT_MOST parents.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(emptyViewHeight, MeasureSpec.EXACTLY))
    }
}
