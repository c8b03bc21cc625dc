package app.shop.overview.view;

import android.view.View;

public final class PrimaryActionListener implements View.OnClickListener {
    public final ShopOverviewFragment fragment;

    /**
     * Click handler on the shop name: opens the bottom shop popup (selectIndustryPosition).
     */
    public PrimaryActionListener(ShopOverviewFragment shopOverviewFragment) {
        this.fragment = shopOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectIndustryPosition();
    }
}
