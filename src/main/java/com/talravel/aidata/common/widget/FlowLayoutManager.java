/*
 * Supplies a RecyclerView layout manager whose children get WRAP_CONTENT params by default and
 * which reports that it can scroll both ways and supports predictive item animations. Horizontal
 * scroll requests are reported as fully consumed, while vertical ones report no movement; neither
 * call moves any child. Swapping adapters removes all attached views. Measuring runs the default
 * RecyclerView measure, reads the spec modes and sizes, then removes and recycles every child and
 * clears the recycler.
 */
package com.talravel.aidata.common.widget;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Views from the old adapter are dropped at once so none are laid out against the new one.
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, layout returns at once and the current children stay as they are.
        if (getItemCount() <= 0) {
            return;
        }
        throw null;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            Log.d(null, "WidthMode is unspecified.");
        }

        // 在RecyclerView里LayoutManager保存的都是Item的View，所以这里先移除所有View再测量。
        removeAndRecycleAllViews(recycler);
        // Empties the recycler's scrap and cached views as well, so nothing from before the
        // measure pass is reused.
        recycler.clear();
        throw null;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning the full dx tells RecyclerView the whole distance was scrolled, even though no
        // child is offset.
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Zero means no vertical scroll is ever consumed.
        return 0;
    }
}
