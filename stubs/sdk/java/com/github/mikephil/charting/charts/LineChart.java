// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends Chart<LineData> implements LineDataProvider {

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected boolean horizontal() {
        return false;
    }

    /**
     * Only the left axis gets a range here, while MPAndroidChart's own chart also sets the right
     * axis range.
     */
    @Override
    protected void calcMinMax() {
        float[] mm = mData.minMax();
        mXAxis.calculate(mm[0], mm[1]);
        mAxisLeft.calculate(mm[2], mm[3]);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }
}
