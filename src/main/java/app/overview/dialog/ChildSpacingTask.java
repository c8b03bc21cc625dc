/*
 * Spaces the children of a container evenly across the width of the fragment's mRvData view by
 * giving every child except the last a right margin. It subtracts the children's current widths,
 * and views report a width of 0 until they have been laid out, so run must execute after layout;
 * being a Runnable lets it be queued for that moment.
 */
package app.overview.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.core.view.ViewGroupKt;

import com.talravel.aihuo.R;

/**
 * 等间距
 */
public final class ChildSpacingTask implements Runnable {
    public final StatsOverviewDialog fragment;
    /**
     * These are the children that get spaced, but their widths are subtracted from mRvData's
     * width, not from this group's own width.
     */
    public final ViewGroup container;

    public ChildSpacingTask(StatsOverviewDialog statsOverviewDialog, ViewGroup viewGroup) {
        this.fragment = statsOverviewDialog;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        ViewGroup container = this.container;
        View view = fragment.getView();
        int width = (view == null ? null : view.findViewById(R.id.mRvData)).getWidth();
        // 剩余宽度 = 列表宽度 - 所有子 View 宽度之和
        java.util.Iterator<View> childIterator = ViewGroupKt.iterator(container);
        while (childIterator.hasNext()) {
            width -= childIterator.next().getWidth();
        }
        // The leftover width is split among the gaps, one fewer than the child count. For example,
        // a 1001 px mRvData with three 200 px children leaves 401, which gives 200 px per gap;
        // integer division drops the 1 px remainder.
        int spacing = width / (container.getChildCount() - 1);
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            // 最后一个子 View 不设置右边距
            if (i + 1 != container.getChildCount()) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams params;
                // Children whose layout params carry no margins keep their layout, though
                // requestLayout is still called on them.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    params = null;
                }
                if (params != null) {
                    params.rightMargin = spacing;
                }
                // requestLayout makes the new rightMargin take effect on the next layout pass.
                child.requestLayout();
            }
        }
    }
}
