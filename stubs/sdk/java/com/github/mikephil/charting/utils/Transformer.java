// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Turns value pairs into pixels inside the content rectangle. */
public class Transformer {

    private final Matrix mValueMatrix = new Matrix();
    private final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Maps the first value of a pair from [hMin, hMin + hRange] onto the content's width, left to
     * right, and the second from [vMin, vMin + vRange] onto its height, bottom to top.
     */
    public void prepare(float hMin, float hRange, float vMin, float vRange) {
        RectF content = mViewPortHandler.getContentRect();
        mValueMatrix.setTranslate(-hMin, -vMin);
        mValueMatrix.postScale(content.width() / hRange, -content.height() / vRange);
        mValueMatrix.postTranslate(content.left, content.bottom);
    }

    /** Turns value pairs into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        mValueMatrix.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
    }
}
