/*
 * Click handler that makes IndustryDataFragment's mTvTips text and mViewTips view VISIBLE, undoing
 * the GONE set by TipsHideViewClickListener or TipsHideClickListener. Both views are set on every
 * click without checking their current state.
 */
package app.home.consumer.overview;

import android.view.View;
import android.widget.TextView;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

public final class TipsShowClickListener implements View.OnClickListener {
    public final IndustryDataFragment fragment;

    public TipsShowClickListener(IndustryDataFragment industryDataFragment) {
        this.fragment = industryDataFragment;
    }

    @Override
    public final void onClick(View view) {
        IndustryDataFragment industryDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(industryDataFragment, "this$0");
        View view2 = industryDataFragment.getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.mTvTips))).setVisibility(View.VISIBLE);
        View view3 = industryDataFragment.getView();
        (view3 == null ? null : view3.findViewById(R.id.mViewTips)).setVisibility(View.VISIBLE);
    }
}
