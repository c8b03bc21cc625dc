// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    /** Axis dependency. */
    YAxis.AxisDependency S();

    /** Entry count. */
    int Y();

    /** Entry at index. */
    BarEntry q0(int index);
}
