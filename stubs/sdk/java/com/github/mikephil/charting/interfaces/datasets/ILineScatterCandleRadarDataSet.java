// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface ILineScatterCandleRadarDataSet<T extends Entry> {

    /** Highlight colour. */
    int K();

    /** Highlight line width. */
    float z();

    /** Highlight line dash, null for solid. */
    DashPathEffect l0();

    /** Vertical highlight line on. */
    boolean j0();

    /** Horizontal highlight line on. */
    boolean C0();
}
