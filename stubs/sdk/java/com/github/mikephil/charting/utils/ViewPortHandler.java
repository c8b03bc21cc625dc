// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** Where the chart draws its data, and the pan/zoom matrix on top of it. */
public class ViewPortHandler {

    /** Touch matrix (pan and zoom), applied after the value matrix. */
    protected final Matrix mMatrixTouch = new Matrix();
    /** Content rectangle: the area the data is drawn in. */
    protected final RectF mContentRect = new RectF();
    private float mMinScaleY = 1f;
    private float mMinScaleX = 1f;
    private final float[] mValues = new float[9];

    /** Takes newMatrix as the touch matrix, keeping the scales at or above the smallest ones. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        mMatrixTouch.getValues(mValues);
        mValues[Matrix.MSCALE_X] = Math.max(mValues[Matrix.MSCALE_X], mMinScaleX);
        mValues[Matrix.MSCALE_Y] = Math.max(mValues[Matrix.MSCALE_Y], mMinScaleY);
        mMatrixTouch.setValues(mValues);
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    /** Smallest x scale, at least 1. */
    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(xScale, 1f);
    }

    /** Smallest y scale, at least 1. */
    public void setMinimumScaleY(float yScale) {
        mMinScaleY = Math.max(yScale, 1f);
    }
}
