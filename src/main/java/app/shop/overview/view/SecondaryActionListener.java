package app.shop.overview.view;

import android.view.View;

public final class SecondaryActionListener implements View.OnClickListener {
    public final ShopOverviewFragment fragment;

    /**
     * Click handler on the pinned title: opens the top shop popup (selectIndustryFromFragment).
     */
    public SecondaryActionListener(ShopOverviewFragment shopOverviewFragment) {
        this.fragment = shopOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectIndustryFromFragment();
    }
}
