// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/** What the last tap selected; a second tap on it clears the selection. */
public class ChartTouchListener {

    protected Highlight mLastHighlighted;

    public void setLastHighlighted(Highlight high) {
        mLastHighlighted = high;
    }

    public Highlight getLastHighlighted() {
        return mLastHighlighted;
    }
}
