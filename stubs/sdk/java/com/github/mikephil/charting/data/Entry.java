// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    /** The object the app tags the entry with. */
    protected Object mData;
    /** Icon drawn on the entry's point. */
    protected Drawable mIcon;
    protected float mX;

    protected float mY;

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getY() {
        return mY;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public Object getData() {
        return mData;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }
}
