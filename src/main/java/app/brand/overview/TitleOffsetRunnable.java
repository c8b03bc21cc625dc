/*
 * Stores in mTitleOffset the app bar's total scroll range minus the top of mTvTitle within
 * mClOverView. OverviewScrollClickListener reads this field.
 */
package app.brand.overview;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aihuo.R;

/**
 * Computes once the app bar offset at which the overview title reaches the top.
 */
public final class TitleOffsetRunnable implements Runnable {
    public final BrandOverViewFragment fragment;

    public TitleOffsetRunnable(BrandOverViewFragment brandOverViewFragment) {
        this.fragment = brandOverViewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrandOverViewFragment fragment = this.fragment;
        // Zero means "not yet computed", so a result of exactly 0 is computed again on every run.
        // Example: a range of 600 and a title top of 120 store 480.
        if (fragment.mTitleOffset == 0) {
            View root = fragment.getView();
            int totalScrollRange = ((AppBarLayout) (root == null ? null : root.findViewById(R.id.mAbl)))
                    .getTotalScrollRange();
            View root1 = fragment.getView();
            // getTop is the title's position inside its parent mClOverView, not its position on
            // screen.
            fragment.mTitleOffset = totalScrollRange - ((TextView) ((ConstraintLayout) (root1 != null
                    ? root1.findViewById(R.id.mClOverView) : null)).findViewById(R.id.mTvTitle)).getTop();
        }
    }
}
