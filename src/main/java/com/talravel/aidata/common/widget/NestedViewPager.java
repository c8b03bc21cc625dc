/*
 * A ViewPager whose paging can be switched off at run time. While nestEnabled is false, it neither
 * intercepts nor handles touch events, so swipes go to its children or, when they are unhandled,
 * back up to its parents.
 */
package com.talravel.aidata.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        this(context, null);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults to on, so the pager behaves as a normal ViewPager until it is turned off.
     */
    public boolean nestEnabled = true;

    public NestedViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!nestEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!nestEnabled) {
            // Returning false on a down event also means this pager receives no further events
            // from that gesture.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setNestEnable(boolean nestEnable) {
        nestEnabled = nestEnable;
    }
}
