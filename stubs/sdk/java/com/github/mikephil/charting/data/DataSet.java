// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    /** Colours, used in turn. */
    public List<Integer> a_4 = new ArrayList<>();

    protected final List<T> mEntries;
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;

    /** The label is for a legend, which this stand-in never draws. */
    public DataSet(List<T> entries, String label) {
        mEntries = entries;
        a_4.add(Color.rgb(140, 234, 255));
    }

    /** Sets whether the values are written on the chart (setDrawValues). */
    public void U(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** The axis the set is drawn against; this stand-in has the left one only. */
    public YAxis.AxisDependency S() {
        return YAxis.AxisDependency.LEFT;
    }

    /** Entry count. */
    public int Y() {
        return mEntries.size();
    }

    /** Entry at index. */
    public T q0(int index) {
        return mEntries.get(index);
    }

    public int getColor(int index) {
        return a_4.get(index % a_4.size());
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
