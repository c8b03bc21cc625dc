// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    /** The data sets. */
    public final List<T> i;

    protected ChartData(List<T> sets) {
        i = sets;
    }

    /** Data set at index. */
    public T b(int index) {
        return i.get(index);
    }

    /** {xMin, xMax, yMin, yMax} over all entries. */
    public float[] minMax() {
        float[] mm = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : i) {
            for (int k = 0; k < set.Y(); k++) {
                Entry entry = set.q0(k);
                mm[0] = Math.min(mm[0], entry.e);
                mm[1] = Math.max(mm[1], entry.e);
                mm[2] = Math.min(mm[2], entry.getY());
                mm[3] = Math.max(mm[3], entry.getY());
            }
        }
        return mm;
    }
}
