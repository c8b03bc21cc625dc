/*
 * Click listener that makes mTvSubCategoryTips visible; HideSubCategoryTipsClick hides it again
 * only while it is visible, so the pair toggles one tip view.
 */
package app.category.subcategory.listener;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSubCategoryTipsClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public ShowSubCategoryTipsClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Needs the fragment's view, since the lookup result is used directly; repeated clicks
        // just reapply VISIBLE.
        View view = fragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.mTvSubCategoryTips))).setVisibility(View.VISIBLE);
    }
}
