/*
 * Click handler in IndustryDataFragment that hides both the mTvTips text and the mViewTips view
 * with GONE. It undoes TipsShowClickListener, which makes both visible.
 */
package app.home.consumer.overview;

import android.view.View;
import android.widget.TextView;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

public final class TipsHideViewClickListener implements View.OnClickListener {
    public final IndustryDataFragment fragment;

    public TipsHideViewClickListener(IndustryDataFragment industryDataFragment) {
        this.fragment = industryDataFragment;
    }

    @Override
    public final void onClick(View view) {
        IndustryDataFragment industryDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(industryDataFragment, "this$0");
        View view2 = industryDataFragment.getView();
        // Only the text is gated on being VISIBLE; mViewTips is set GONE on every click, whatever
        // its state.
        if (((TextView) (view2 == null ? null : view2.findViewById(R.id.mTvTips))).getVisibility() == View.VISIBLE) {
            View view3 = industryDataFragment.getView();
            ((TextView) (view3 == null ? null : view3.findViewById(R.id.mTvTips))).setVisibility(View.GONE);
        }
        View view4 = industryDataFragment.getView();
        (view4 != null ? view4.findViewById(R.id.mViewTips) : null).setVisibility(View.GONE);
    }
}
