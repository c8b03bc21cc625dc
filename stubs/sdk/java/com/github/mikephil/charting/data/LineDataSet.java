// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineScatterCandleRadarDataSet<Entry> {

    public enum Mode {
        LINEAR,
        HORIZONTAL_BEZIER
    }

    /** Highlight line colour. */
    public int t = Color.rgb(255, 187, 115);
    /** Draw the vertical highlight line. */
    public boolean u = true;
    /** Draw the horizontal highlight line. */
    public boolean v = true;
    /** Drawable that fills the area under the line. */
    public Drawable y;
    /** Line width in pixels. */
    public float A = Utils.d(1f);
    /** Fill the area under the line. */
    public boolean B;
    /** How points are joined. */
    public Mode C = Mode.LINEAR;
    /** Draw circles on the points (none are drawn here; the app turns them off). */
    public boolean J = true;

    protected float mHighlightLineWidth = Utils.d(0.5f);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int K() {
        return t;
    }

    @Override
    public float z() {
        return mHighlightLineWidth;
    }

    /** Highlight lines are solid here. */
    @Override
    public DashPathEffect l0() {
        return null;
    }

    @Override
    public boolean j0() {
        return u;
    }

    @Override
    public boolean C0() {
        return v;
    }
}
