package app.shop.overview.view;

import android.view.View;

import app.brand.overview.BaseTrendFragment;

public final class SecondaryActionListener implements View.OnClickListener {
    public final ShopOverviewFragment presenter;

    /**
     * Click handler that forwards to onSecondaryActionClick. The field named presenter holds the
     * fragment.
     */
    public SecondaryActionListener(ShopOverviewFragment shopOverviewFragment) {
        this.presenter = shopOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseTrendFragment presenter = this.presenter;
        presenter.onSecondaryActionClick();
    }
}
