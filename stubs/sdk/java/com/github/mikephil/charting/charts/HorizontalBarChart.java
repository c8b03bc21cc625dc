// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

/** Bars growing to the right, the x axis running up the left side. */
public class HorizontalBarChart extends Chart<BarData> {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected boolean horizontal() {
        return true;
    }

    /** The x range keeps half a step beyond the first and last bar. */
    @Override
    protected void calcMinMax() {
        float[] mm = mData.minMax();
        mXAxis.calculate(mm[0] - 0.5f, mm[1] + 0.5f);
        mAxisLeft.calculate(mm[2], mm[3]);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Bars always keep the half step of room here, which is what false asks for. */
    public void setFitBars(boolean enabled) {
    }

    /** Values are always written inside the bars here, which is what false asks for. */
    public void setDrawValueAboveBar(boolean enabled) {
    }
}
