// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.highlight;

/** A selected entry: its values and where it is drawn. */
public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    /** x pixel of the entry. */
    public float c;
    /** y pixel of the entry. */
    public float d;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
