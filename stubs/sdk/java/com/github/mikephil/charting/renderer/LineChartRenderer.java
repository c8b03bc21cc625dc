// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Pixels of a set's points, as x, y pairs. */
    private float[] points(LineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int k = 0; k < set.getEntryCount(); k++) {
            pts[2 * k] = set.getEntryForIndex(k).getX();
            pts[2 * k + 1] = set.getEntryForIndex(k).getY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        for (LineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = points(set);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int k = 2; k < pts.length; k += 2) {
                // Only HORIZONTAL_BEZIER curves here; CUBIC_BEZIER and STEPPED sets come out as
                // straight segments, unlike the library, and no circles are drawn at the points.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (pts[k - 2] + pts[k]) / 2f;
                    line.cubicTo(midX, pts[k - 1], midX, pts[k + 1], pts[k], pts[k + 1]);
                } else {
                    line.lineTo(pts[k], pts[k + 1]);
                }
            }
            // Filled only from a drawable, down to the content's bottom; the library also fills
            // with a plain colour and stops at the fill formatter's line.
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(pts[pts.length - 2], content.bottom);
                fill.lineTo(pts[0], content.bottom);
                fill.close();
                c.save();
                c.clipPath(fill);
                set.getFillDrawable().setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.getFillDrawable().draw(c);
                c.restore();
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mRenderPaint);
        }
    }

    /** Draws each entry's icon centred on its point (the app turns value texts off). */
    @Override
    public void drawValues(Canvas c) {
        // Icons are drawn without checking isDrawIconsEnabled, and value texts never, whereas the
        // library honours both switches.
        for (LineDataSet set : mChart.getLineData().getDataSets()) {
            float[] pts = points(set);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Drawable icon = set.getEntryForIndex(k).getIcon();
                if (icon != null) {
                    int x = (int) pts[2 * k];
                    int y = (int) pts[2 * k + 1];
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    icon.setBounds(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
                    icon.draw(c);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        // Sets with highlighting turned off still get lines here, unlike the library.
        for (Highlight h : highlights) {
            LineDataSet set = mChart.getLineData().getDataSetByIndex(h.getDataSetIndex());
            float[] pt = {h.getX(), h.getY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            drawHighlightLines(c, pt[0], pt[1], set);
        }
    }

    /** Draws the highlight lines through x, y across the content. */
    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet<?> set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        RectF content = mViewPortHandler.getContentRect();
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, content.top, x, content.bottom, mHighlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(content.left, y, content.right, y, mHighlightPaint);
        }
    }
}
