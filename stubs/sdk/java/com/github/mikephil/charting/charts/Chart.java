// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
 * A chart with an x axis and a left value axis. Its data is drawn by the renderer s; a tap selects
 * the entry nearest along the x axis and tells the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    /** The data. */
    public T c;
    /** Last tap's selection. */
    public ChartTouchListener o = new ChartTouchListener();
    /** Data renderer. */
    public DataRenderer s;
    /** View port. */
    public ViewPortHandler u;
    /** Animator. */
    public ChartAnimator v;
    /** Offsets and axes are computed for the current size and data. */
    public boolean A;
    /** Highlights to draw. */
    public Highlight[] B;
    /** Matrix buffer for zoom resets. */
    public final Matrix m0 = new Matrix();
    /** Transformer of the left axis (both axes share the value range here). */
    public Transformer f0;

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
        m();
    }

    /** Creates the view port, animator and transformer; subclasses add their renderer (init). */
    protected void m() {
        u = new ViewPortHandler();
        v = new ChartAnimator();
        f0 = new Transformer(u);
    }

    /** True when the x axis runs up the left side and values grow to the right. */
    protected abstract boolean horizontal();

    /** Sets the axis ranges from the data. */
    protected abstract void calcMinMax();

    public void setData(T data) {
        c = data;
        B = null;
        o.d = null;
        n();
    }

    public T getData() {
        return c;
    }

    /** Recomputes axes and offsets for changed data, then redraws (notifyDataSetChanged). */
    public void n() {
        A = false;
        f();
        invalidate();
    }

    /** Computes the axis ranges, the content rectangle and the transformer (calculateOffsets). */
    public void f() {
        if (c == null) {
            return;
        }
        calcMinMax();
        AxisBase side = horizontal() ? mXAxis : mAxisLeft;
        AxisBase under = horizontal() ? mAxisLeft : mXAxis;
        float[] off = mCustomOffsets;
        if (off == null) {
            float pad = Utils.d(10f);
            float left = 0f;
            if (side.a_4) {
                mAxisPaint.setTextSize(side.getTextSize());
                for (float value : side.labels()) {
                    left = Math.max(left, mAxisPaint.measureText(side.getValueFormatter().a(value, side)) + side.c);
                }
            }
            float bottom = under.a_4 ? under.getTextSize() + under.c : 0f;
            off = new float[]{left + pad, pad, pad + mExtraRightOffset, bottom + pad};
        }
        u.b.set(off[0], off[1], getWidth() - off[2], getHeight() - off[3]);
        if (horizontal()) {
            f0.prepare(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(),
                    mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        } else {
            f0.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                    mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        }
        A = true;
    }

    /** An entry's value pair in the transformer's order. */
    protected float[] point(Entry entry) {
        return horizontal() ? new float[]{entry.getY(), entry.e} : new float[]{entry.e, entry.getY()};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        A = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (c == null) {
            return;
        }
        if (!A) {
            f();
        }
        AxisBase side = horizontal() ? mXAxis : mAxisLeft;
        AxisBase under = horizontal() ? mAxisLeft : mXAxis;
        if (side.a_4) {
            drawLabels(canvas, side, true);
        }
        if (under.a_4) {
            drawLabels(canvas, under, false);
        }
        s.drawData(canvas);
        if (B != null) {
            s.drawHighlighted(canvas, B);
        }
        s.e(canvas);
    }

    /** Draws an axis's labels, and its grid lines if on: left of the content (side) or under it. */
    private void drawLabels(Canvas canvas, AxisBase axis, boolean side) {
        RectF content = u.b;
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.e);
        mAxisPaint.setTextAlign(side ? Paint.Align.RIGHT : Paint.Align.CENTER);
        mGridPaint.setColor(axis.g);
        mGridPaint.setPathEffect(axis.v);
        for (float value : axis.labels()) {
            float[] p = side ? new float[]{0f, value} : new float[]{value, 0f};
            f0.g(p);
            String label = axis.getValueFormatter().a(value, axis);
            if (side) {
                if (axis.s) {
                    canvas.drawLine(content.left, p[1], content.right, p[1], mGridPaint);
                }
                canvas.drawText(label, content.left - axis.c, p[1] + axis.getTextSize() / 3f, mAxisPaint);
            } else {
                if (axis.s) {
                    canvas.drawLine(p[0], content.top, p[0], content.bottom, mGridPaint);
                }
                float x = p[0];
                if (axis instanceof XAxis && ((XAxis) axis).G) {
                    float half = mAxisPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(label, x, content.bottom + axis.c + axis.getTextSize(), mAxisPaint);
            }
        }
    }

    /** On release, selects the entry nearest along the x axis; tapping the selected one clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || c == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (!A) {
            f();
        }
        Entry best = null;
        Highlight h = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < c.i.size(); i++) {
            DataSet<?> set = c.b(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int k = 0; k < set.Y(); k++) {
                Entry entry = set.q0(k);
                float[] p = point(entry);
                f0.g(p);
                float distance = horizontal() ? Math.abs(p[1] - event.getY()) : Math.abs(p[0] - event.getX());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = entry;
                    h = new Highlight(entry.e, entry.getY(), i);
                    h.c = p[0];
                    h.d = p[1];
                }
            }
        }
        if (h == null || (o.d != null && o.d.getX() == h.getX() && o.d.getDataSetIndex() == h.getDataSetIndex())) {
            o.d = null;
            B = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            o.d = h;
            B = new Highlight[]{h};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(best, h);
            }
        }
        invalidate();
        return true;
    }

    /** Transformer of an axis (getTransformer). */
    public Transformer c(YAxis.AxisDependency axis) {
        return f0;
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
        return u;
    }

    public ChartAnimator getAnimator() {
        return v;
    }

    public DataRenderer getRenderer() {
        return s;
    }

    public void setRenderer(DataRenderer renderer) {
        s = renderer;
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
        mExtraRightOffset = Utils.d(offset);
    }

    /** Fixed offsets in pixels instead of computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        A = false;
        invalidate();
    }
}
