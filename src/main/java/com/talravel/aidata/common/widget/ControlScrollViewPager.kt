/*
 * A ViewPager whose swiping can be switched off through scrollEnabled. While it is false, both
 * touch hooks return false without calling ViewPager.
 */
package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class ControlScrollViewPager : ViewPager {
    /**
     * Read on every touch event, so a change applies from the next event.
     */
    var scrollEnabled = true

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
         super.onInterceptTouchEvent(ev)
        }else {
            // Returning false keeps the pager from stealing the gesture, so touches still reach
            // the children.
            false
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return super.canScrollHorizontally(direction)
    }
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(ev)
        }else {
            false
        }
    }

}
