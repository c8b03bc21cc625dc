package app.consumer.presenter;

import com.talravel.aidata.common.frame.base.BaseListResponse;

import io.reactivex.functions.Function;

/**
 * Passes the response through unchanged. As a side effect, it starts the overview, trend and
 * comment requests, in that order.
 */
public final class ResponseRefreshFunction implements Function<BaseListResponse<Object>, BaseListResponse<Object>> {
    public final ConsumerPresenter presenter;

    public ResponseRefreshFunction(ConsumerPresenter consumerPresenter) {
        this.presenter = consumerPresenter;
    }

    @Override
    public final BaseListResponse<Object> apply(BaseListResponse<Object> baseListResponse) {
        ConsumerPresenter presenter = this.presenter;
        presenter.requestOverviewData();
        presenter.requestTrendData();
        presenter.requestCommentData();
        return baseListResponse;
    }
}
