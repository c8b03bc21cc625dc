// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis and a left value axis. Its data is drawn by the renderer; a tap selects
 * the entry nearest along the x axis and tells the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /** Last tap's selection. */
    protected ChartTouchListener mChartTouchListener = new ChartTouchListener();
    protected DataRenderer mRenderer;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    /** Offsets and axes are computed for the current size and data. */
    protected boolean mOffsetsCalculated;
    /** Highlights to draw. */
    protected Highlight[] mIndicesToHighlight;
    /** Transformer of the left axis (both axes share the value range here). */
    protected Transformer mLeftAxisTransformer;

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected float mExtraRightOffset;
    protected float[] mCustomOffsets;
    protected Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGridPaint.setStyle(Paint.Style.STROKE);
        init();
    }

    /** Creates the view port, animator and transformer; subclasses add their renderer. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
    }

    /** True when the x axis runs up the left side and values grow to the right. */
    protected abstract boolean horizontal();

    /** Sets the axis ranges from the data. */
    protected abstract void calcMinMax();

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mChartTouchListener.setLastHighlighted(null);
        notifyDataSetChanged();
    }

    /** Drops the data and the selection. */
    public void clear() {
        mData = null;
        mOffsetsCalculated = false;
        mIndicesToHighlight = null;
        mChartTouchListener.setLastHighlighted(null);
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes axes and offsets for changed data, then redraws. */
    public void notifyDataSetChanged() {
        mOffsetsCalculated = false;
        calculateOffsets();
        invalidate();
    }

    /** Computes the axis ranges, the content rectangle and the transformer. */
    public void calculateOffsets() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        AxisBase side = horizontal() ? mXAxis : mAxisLeft;
        AxisBase under = horizontal() ? mAxisLeft : mXAxis;
        float[] off = mCustomOffsets;
        if (off == null) {
            float pad = Utils.convertDpToPixel(10f);
            float left = 0f;
            if (side.isEnabled()) {
                mAxisPaint.setTextSize(side.getTextSize());
                for (float value : side.labels()) {
                    left = Math.max(left, mAxisPaint.measureText(side.getValueFormatter().getAxisLabel(value, side)) + side.getYOffset());
                }
            }
            float bottom = under.isEnabled() ? under.getTextSize() + under.getYOffset() : 0f;
            off = new float[]{left + pad, pad, pad + mExtraRightOffset, bottom + pad};
        }
        mViewPortHandler.getContentRect().set(off[0], off[1], getWidth() - off[2], getHeight() - off[3]);
        if (horizontal()) {
            mLeftAxisTransformer.prepare(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(),
                    mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        } else {
            mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                    mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        }
        mOffsetsCalculated = true;
    }

    /** An entry's value pair in the transformer's order. */
    protected float[] point(Entry entry) {
        return horizontal() ? new float[]{entry.getY(), entry.getX()} : new float[]{entry.getX(), entry.getY()};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOffsetsCalculated = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        if (!mOffsetsCalculated) {
            calculateOffsets();
        }
        AxisBase side = horizontal() ? mXAxis : mAxisLeft;
        AxisBase under = horizontal() ? mAxisLeft : mXAxis;
        if (side.isEnabled()) {
            drawLabels(canvas, side, true);
        }
        if (under.isEnabled()) {
            drawLabels(canvas, under, false);
        }
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawValues(canvas);
    }

    /** Draws an axis's labels, and its grid lines if on: left of the content (side) or under it. */
    private void drawLabels(Canvas canvas, AxisBase axis, boolean side) {
        RectF content = mViewPortHandler.getContentRect();
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextAlign(side ? Paint.Align.RIGHT : Paint.Align.CENTER);
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        for (float value : axis.labels()) {
            float[] p = side ? new float[]{0f, value} : new float[]{value, 0f};
            mLeftAxisTransformer.pointValuesToPixel(p);
            String label = axis.getValueFormatter().getAxisLabel(value, axis);
            if (side) {
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(content.left, p[1], content.right, p[1], mGridPaint);
                }
                canvas.drawText(label, content.left - axis.getYOffset(), p[1] + axis.getTextSize() / 3f, mAxisPaint);
            } else {
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(p[0], content.top, p[0], content.bottom, mGridPaint);
                }
                float x = p[0];
                if (axis instanceof XAxis && ((XAxis) axis).isAvoidFirstLastClippingEnabled()) {
                    float half = mAxisPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(label, x, content.bottom + axis.getYOffset() + axis.getTextSize(), mAxisPaint);
            }
        }
    }

    /** On release, selects the entry nearest along the x axis; tapping the selected one clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (!mOffsetsCalculated) {
            calculateOffsets();
        }
        Entry best = null;
        Highlight h = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            DataSet<?> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry entry = set.getEntryForIndex(k);
                float[] p = point(entry);
                mLeftAxisTransformer.pointValuesToPixel(p);
                float distance = horizontal() ? Math.abs(p[1] - event.getY()) : Math.abs(p[0] - event.getX());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = entry;
                    h = new Highlight(entry.getX(), entry.getY(), p[0], p[1], i);
                }
            }
        }
        Highlight last = mChartTouchListener.getLastHighlighted();
        if (h == null || (last != null && last.getX() == h.getX() && last.getDataSetIndex() == h.getDataSetIndex())) {
            mChartTouchListener.setLastHighlighted(null);
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mChartTouchListener.setLastHighlighted(h);
            mIndicesToHighlight = new Highlight[]{h};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(best, h);
            }
        }
        invalidate();
        return true;
    }

    /** Transformer of an axis. */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return mLeftAxisTransformer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** Never drawn here: the app turns it off. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** No pinch or double-tap zoom in this stand-in, so there is nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** No border is drawn here; the app turns it off. */
    public void setDrawBorders(boolean enabled) {
    }

    /** No grid background is drawn here; the app turns it off. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Extra room right of the content, in dp, when offsets are computed. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    /** Fixed offsets in pixels instead of computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        mOffsetsCalculated = false;
        invalidate();
    }
}
