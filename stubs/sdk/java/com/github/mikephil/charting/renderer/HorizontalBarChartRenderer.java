// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Stacked bars growing to the right; value pairs are (value, x). */
public class HorizontalBarChartRenderer extends DataRenderer {

    /** The chart. */
    protected HorizontalBarChart mChart;

    /**
     * One default formatter for every value here; the library renderer takes each data set's own
     * formatter.
     */
    protected ValueFormatter mValueFormatter = new ValueFormatter();

    public HorizontalBarChartRenderer(HorizontalBarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            for (int k = 0; k < set.getEntryCount(); k++) {
                BarEntry entry = set.getEntryForIndex(k);
                float start = 0f;
                // Negative stack values just pull the running end back, and the animator's phase
                // is ignored; the library stacks negatives apart from positives and scales bars by
                // the phase.
                for (int level = 0; level < entry.getYVals().length; level++) {
                    float[] r = {start, entry.getX() - half, start + entry.getYVals()[level], entry.getX() + half};
                    transformer.pointValuesToPixel(r);
                    mRenderPaint.setColor(set.getColor(level));
                    c.drawRect(Math.min(r[0], r[2]), Math.min(r[1], r[3]), Math.max(r[0], r[2]), Math.max(r[1], r[3]), mRenderPaint);
                    start += entry.getYVals()[level];
                }
            }
        }
    }

    /** Writes each non-zero stack value in the middle of its part of the bar. */
    @Override
    public void drawValues(Canvas c) {
        for (BarDataSet set : mChart.getBarData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            for (int k = 0; k < set.getEntryCount(); k++) {
                BarEntry entry = set.getEntryForIndex(k);
                float start = 0f;
                for (float value : entry.getYVals()) {
                    if (value != 0f) {
                        float[] pt = {start + value / 2f, entry.getX()};
                        transformer.pointValuesToPixel(pt);
                        c.drawText(mValueFormatter.getFormattedValue(value), pt[0], pt[1] + mValuePaint.getTextSize() / 3f, mValuePaint);
                    }
                    start += value;
                }
            }
        }
    }
}
