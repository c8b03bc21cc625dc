/*
 * Makes a pager's paging switchable through mScrollEnabled and logs each touch decision. It never
 * intercepts a gesture from its children, so it pages only on touches that reach its own
 * onTouchEvent.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class AppbarScrollViewPager : ViewPager {
    @JvmField
    var mScrollEnabled = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Both branches return false. When paging is enabled, super still runs, and only its answer is
     * logged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mScrollEnabled) {
            Log.d("mScrollEnabled_2", super.onInterceptTouchEvent(ev).toString())
            false
        } else {
            Log.d("mScrollEnabled_3", "false")
            mScrollEnabled
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mScrollEnabled) {
            val result = super.onTouchEvent(ev)
            Log.d("mScrollEnabled", result.toString())
            result
        } else {
            Log.d("mScrollEnabled_1", "false")
            mScrollEnabled
        }
    }
}
