// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    /** The object the app tags the entry with. */
    public Object c;
    /** Icon drawn on the entry's point. */
    public Drawable d;
    /** x value. */
    public float e;

    protected float mY;

    public Entry(float x, float y, Object data) {
        e = x;
        mY = y;
        c = data;
    }

    public float getY() {
        return mY;
    }

    /** Sets x. */
    public void l(float x) {
        e = x;
    }
}
