/*
 * Click handler in IndustryDataFragment that hides the mTvTips text if it is showing, then posts a
 * DateRangeScrollTask on mNsv to run 100 ms later. The task is posted on every click, whether or
 * not the tips were visible.
 */
package app.home.consumer.overview;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

public final class TipsHideClickListener implements View.OnClickListener {
    public final IndustryDataFragment fragment;

    public TipsHideClickListener(IndustryDataFragment industryDataFragment) {
        this.fragment = industryDataFragment;
    }

    @Override
    public final void onClick(View view) {
        IndustryDataFragment industryDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(industryDataFragment, "this$0");
        View view2 = industryDataFragment.getView();
        // Hidden with GONE, so the text leaves no gap.
        if (((TextView) (view2 == null ? null : view2.findViewById(R.id.mTvTips))).getVisibility() == View.VISIBLE) {
            View view3 = industryDataFragment.getView();
            ((TextView) (view3 == null ? null : view3.findViewById(R.id.mTvTips))).setVisibility(View.GONE);
        }
        View view4 = industryDataFragment.getView();
        ((NestedScrollView) (view4 != null ? view4.findViewById(R.id.mNsv) : null)).postDelayed(new DateRangeScrollTask(industryDataFragment), 100);
    }
}
