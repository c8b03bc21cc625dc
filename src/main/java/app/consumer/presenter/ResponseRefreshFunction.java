package app.consumer.presenter;

import com.talravel.aidata.common.frame.base.BaseListResponse;
import com.talravel.aihuo.mvp.home.model.bean.ConsumerCategoryBean;

import io.reactivex.functions.Function;

/**
 * Passes the response through unchanged. As a side effect, it starts the overview, distribution and
 * comment requests, in that order.
 */
public final class ResponseRefreshFunction implements Function<BaseListResponse<ConsumerCategoryBean>, BaseListResponse<ConsumerCategoryBean>> {
    public final ConsumerPresenter presenter;

    public ResponseRefreshFunction(ConsumerPresenter consumerPresenter) {
        this.presenter = consumerPresenter;
    }

    @Override
    public final BaseListResponse<ConsumerCategoryBean> apply(BaseListResponse<ConsumerCategoryBean> baseListResponse) {
        ConsumerPresenter presenter = this.presenter;
        presenter.loadOverview();
        presenter.loadDistribution();
        presenter.loadComments();
        return baseListResponse;
    }
}
