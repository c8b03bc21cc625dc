package app.brand.overview;

import android.view.View;

/**
 * Forwards a click to the fragment's selectIndustryFromFragment (the top popup).
 */
public final class OverviewActionClickListener implements View.OnClickListener {
    public final BrandOverViewFragment fragment;

    public OverviewActionClickListener(BrandOverViewFragment brandOverViewFragment) {
        this.fragment = brandOverViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.selectIndustryFromFragment();
    }
}
