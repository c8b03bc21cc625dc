package app.shop.overview.view;

import android.view.View;

import app.brand.overview.BaseTrendFragment;

public final class SecondaryActionListener implements View.OnClickListener {
    public final ShopOverviewFragment presenter;

    /**
     * Click handler on the pinned title: opens the top shop popup (selectIndustryFromFragment). The field named presenter holds the
     * fragment.
     */
    public SecondaryActionListener(ShopOverviewFragment shopOverviewFragment) {
        this.presenter = shopOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseTrendFragment presenter = this.presenter;
        presenter.selectIndustryFromFragment();
    }
}
