// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    /** Room above and below the data, in percent of its range. */
    protected float mSpaceTop = 10f;
    protected float mSpaceBottom = 10f;

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range * mSpaceBottom / 100f, dataMax + range * mSpaceTop / 100f);
    }
}
