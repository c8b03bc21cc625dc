package app.category.subcategory.listener;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the general tip, the counterpart of ShowTipsClick.
 */
public final class HideTipsClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public HideTipsClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View view2 = null;
    
        // Hides only while mTvTips is VISIBLE. An INVISIBLE or already GONE tip stays
        // unchanged. The view is looked up again before hiding.
        if (((TextView) (view == null ? null : view.findViewById(R.id.mTvTips))).getVisibility() == View.VISIBLE) {
            View view3 = fragment.getView();
            
            if (view3 != null) {
                view2 = view3.findViewById(R.id.mTvTips);
            }
        
            ((TextView) view2).setVisibility(View.GONE);
        }
    }
}
