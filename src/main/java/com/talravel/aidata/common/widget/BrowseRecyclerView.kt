/*
 * Makes a list let a horizontal swipe pass to its children instead of intercepting it. Each move
 * compares horizontal and vertical travel since the down point. While horizontal travel is at
 * least as large, interception is off, and release or cancel turns it back on.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class BrowseRecyclerView : RecyclerView {
    var downX = 0f
    var downY = 0f
        private set

    /***
     * 滚动焦点变量
     */
    private var mScrollEnabled = true
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
        } else if (e?.action == MotionEvent.ACTION_MOVE) {
            // Recomputed on every move, so a gesture that turns vertical can be intercepted again.
            // 30px across and 10px down disables interception; 10px across and 30px down enables
            // it.
            mScrollEnabled = abs(downX - e.x) < abs(downY - e.y)
        } else if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) {
            mScrollEnabled = true
        }
        return if (mScrollEnabled) {
            super.onInterceptTouchEvent(e)
        } else {
            false
        }
    }



    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        0
    )
}
