/*
 * Adds a switch that stops this list from reacting to touch: while mScrollEnabled is false, each
 * touch event is reported as unconsumed instead of going to RecyclerView's own handling.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class AppbarScrollRecyclerView : RecyclerView {
    @JvmField
    var mScrollEnabled = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return if (mScrollEnabled) {
            super.onTouchEvent(e)
        } else {
            mScrollEnabled
        }
    }
}
