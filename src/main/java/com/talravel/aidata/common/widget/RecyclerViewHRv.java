/*
 * A RecyclerView that, given a nestParent, tells that parent on each move whether it may take over
 * the gesture. The parent may intercept only when the vertical distance from the down point
 * exceeds the touch slop and also exceeds the horizontal distance. Otherwise, interception by the
 * parent and its ancestors is disallowed, so the list keeps the drag. The down point is recorded
 * in both the intercept and touch paths, because either one may see a given event.
 */
package com.talravel.aidata.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHRv extends RecyclerView {
    public RecyclerViewHRv(Context context) {
        this(context, null);
    }

    public RecyclerViewHRv(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHRv(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The system touch slop, scaled for the screen density, is the smallest movement treated
        // as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }


    public final int touchSlop;
    public float downX;
    public float downY;
    public ViewGroup nestParent;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                float moveX = ev.getX();
                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);
                if (nestParent != null) {
                    // Example with slop 8 and a down at (100,100): a move to (103,115) gives diffY
                    // 15, which is above 8 and above 3, so the parent may intercept. A move to
                    // (120,105) keeps interception disallowed.
                    nestParent.requestDisallowInterceptTouchEvent(!(diffY > touchSlop && diffY > diffX));
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (nestParent != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    downX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveY = ev.getY();
                    float moveX = ev.getX();
                    float diffX = Math.abs(moveX - downX);
                    float diffY = Math.abs(moveY - downY);
                    // Applies the same rule once this view handles the touch itself, so the
                    // decision is renewed on every move.
                    nestParent.requestDisallowInterceptTouchEvent(!(diffY > touchSlop && diffY > diffX));
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setNestParent(ViewGroup nestParent) {
        this.nestParent = nestParent;
    }
}
