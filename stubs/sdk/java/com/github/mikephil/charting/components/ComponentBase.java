// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    /** Enabled. */
    public boolean a_4 = true;
    /** Gap between the content and the labels, in pixels. */
    public float c = Utils.d(5f);
    /** Text colour. */
    public int e = Color.BLACK;

    protected float mTextSize = Utils.d(10f);

    public boolean isEnabled() {
        return a_4;
    }

    public void setEnabled(boolean enabled) {
        a_4 = enabled;
    }

    /** Same as setTextSize. */
    public void a(float size) {
        setTextSize(size);
    }

    /** Size in dp; kept in pixels. */
    public void setTextSize(float size) {
        mTextSize = Utils.d(size);
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        e = color;
    }

    public int getTextColor() {
        return e;
    }
}
