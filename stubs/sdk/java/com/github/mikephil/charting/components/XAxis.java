// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** Keep the first and last label inside the chart (avoidFirstLastClipping). */
    public boolean G;
    /** Position. */
    public XAxisPosition H = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        H = position;
    }

    public XAxisPosition getPosition() {
        return H;
    }
}
