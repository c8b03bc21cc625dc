/*
 * Scroll listener for IndustryDataFragment's scroll view. It shows the pinned title bar
 * mClOverflowTitle once the content has scrolled further than the mTvCategory header is tall, and
 * hides it again on the way back. Every view is looked up again through the fragment's getView on
 * each callback, so nothing is cached between scrolls.
 */
package app.home.consumer.overview;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.AlibabaTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the pinned overflow title between VISIBLE and INVISIBLE around mTvCategory's height;
 * INVISIBLE keeps its layout space.
 */
public final class OverflowScrollChangeListener implements View.OnScrollChangeListener {
    public final IndustryDataFragment fragment;

    public OverflowScrollChangeListener(IndustryDataFragment industryDataFragment) {
        this.fragment = industryDataFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        IndustryDataFragment industryDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(industryDataFragment, "this$0");
        View view2 = industryDataFragment.getView();
        // The test is strict: with mTvCategory 120 px tall, scrollY 121 shows the bar while
        // scrollY 120 hides it.
        if (scrollY > ((AlibabaTextView) (view2 == null ? null : view2.findViewById(R.id.mTvCategory))).getHeight()) {
            View view3 = industryDataFragment.getView();
            // Visibility is only written when it differs, so the many callbacks fired past the
            // threshold don't set it again.
            if (((ConstraintLayout) (view3 == null ? null : view3.findViewById(R.id.mClOverflowTitle))).getVisibility() == View.INVISIBLE) {
                View view4 = industryDataFragment.getView();
                ((ConstraintLayout) (view4 != null ? view4.findViewById(R.id.mClOverflowTitle) : null)).setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        View view5 = industryDataFragment.getView();
        // Hiding is likewise gated on the current state, so scrolling within the header area
        // leaves an already INVISIBLE bar untouched.
        if (((ConstraintLayout) (view5 == null ? null : view5.findViewById(R.id.mClOverflowTitle))).getVisibility() == View.VISIBLE) {
            View view6 = industryDataFragment.getView();
            ((ConstraintLayout) (view6 != null ? view6.findViewById(R.id.mClOverflowTitle) : null)).setVisibility(View.INVISIBLE);
        }
    }
}
