// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

/** A stacked bar: its y is the sum of the stack. */
public class BarEntry extends Entry {

    /** Stack values, bottom to top. */
    private final float[] mYVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals), null);
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float val : vals) {
            sum += val;
        }
        return sum;
    }
}
