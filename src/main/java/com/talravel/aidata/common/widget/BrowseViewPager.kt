/*
 * Makes a pager stop intercepting once a gesture turns vertical, leaving it to scrolling children.
 * The switch latches: after one move whose vertical travel is at least as large as its horizontal
 * travel, it stays off until release or cancel.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

/***
 * @Description: 用于解决ViewPager与RecyclerView等嵌套滚动冲突
 ***/
class BrowseViewPager : ViewPager {

    var downX = 0f
    var downY = 0f
        private set

    var scrollEnabled = true

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
        } else if (e?.action == MotionEvent.ACTION_MOVE) {
            // Ties count as vertical: 10px across and 10px down already disables paging for the
            // rest of the gesture.
            if (abs(downX - e.x) <= abs(downY - e.y)) {
                scrollEnabled = false
            }
        } else if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) {
            scrollEnabled = true
        }
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(e)
        } else {
            false
        }
    }

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
