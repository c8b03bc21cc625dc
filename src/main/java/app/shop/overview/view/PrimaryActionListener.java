package app.shop.overview.view;

import android.view.View;

import app.brand.overview.BaseTrendFragment;

public final class PrimaryActionListener implements View.OnClickListener {
    public final ShopOverviewFragment presenter;

    /**
     * Click handler on the shop name: opens the bottom shop popup (selectIndustryPosition). The field named presenter holds the
     * fragment.
     */
    public PrimaryActionListener(ShopOverviewFragment shopOverviewFragment) {
        this.presenter = shopOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseTrendFragment presenter = this.presenter;
        presenter.selectIndustryPosition();
    }
}
