package app.brand.overview;

import android.view.View;

/**
 * Forwards a click to the fragment's selectIndustryPosition (the bottom popup).
 */
public final class OverviewDetailClickListener implements View.OnClickListener {
    public final BrandOverViewFragment fragment;

    public OverviewDetailClickListener(BrandOverViewFragment brandOverViewFragment) {
        this.fragment = brandOverViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.selectIndustryPosition();
    }
}
