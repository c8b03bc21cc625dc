// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** Where the chart draws its data, and the pan/zoom matrix on top of it. */
public class ViewPortHandler {

    /** Touch matrix (pan and zoom), applied after the value matrix. */
    public final Matrix a = new Matrix();
    /** Content rectangle: the area the data is drawn in. */
    public final RectF b = new RectF();
    /** Smallest y scale. */
    public float e = 1f;
    /** Smallest x scale. */
    public float g = 1f;
    /** Buffer for matrix values. */
    public final float[] o = new float[9];

    /** Takes newMatrix as the touch matrix, keeping the scales at or above the smallest ones (refresh). */
    public Matrix m(Matrix newMatrix, View chart, boolean invalidate) {
        a.set(newMatrix);
        a.getValues(o);
        o[Matrix.MSCALE_X] = Math.max(o[Matrix.MSCALE_X], g);
        o[Matrix.MSCALE_Y] = Math.max(o[Matrix.MSCALE_Y], e);
        a.setValues(o);
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(a);
        return newMatrix;
    }
}
