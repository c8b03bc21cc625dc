// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    /** The data sets. */
    protected final List<T> mDataSets;

    protected ChartData(List<T> sets) {
        mDataSets = sets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** {xMin, xMax, yMin, yMax} over all entries. */
    public float[] minMax() {
        float[] mm = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : mDataSets) {
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry entry = set.getEntryForIndex(k);
                mm[0] = Math.min(mm[0], entry.getX());
                mm[1] = Math.max(mm[1], entry.getX());
                mm[2] = Math.min(mm[2], entry.getY());
                mm[3] = Math.max(mm[3], entry.getY());
            }
        }
        return mm;
    }
}
