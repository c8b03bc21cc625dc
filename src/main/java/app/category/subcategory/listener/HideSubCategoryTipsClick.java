package app.category.subcategory.listener;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the sub-category tip, the counterpart of ShowSubCategoryTipsClick.
 */
public final class HideSubCategoryTipsClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public HideSubCategoryTipsClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View view2 = null;
        
        // Hides only while the tip is VISIBLE. An INVISIBLE or already GONE tip is left
        // unchanged. The view is looked up again before hiding.
        if (((TextView) (view == null ? null : view.findViewById(R.id.mTvSubCategoryTips))).getVisibility() == View.VISIBLE) {
            View view3 = fragment.getView();
            
            if (view3 != null) {
                view2 = view3.findViewById(R.id.mTvSubCategoryTips);
            }
            
            ((TextView) view2).setVisibility(View.GONE);
        }
    }
}
