/*
 * RxJava filter that lets a response through only when its success flag is true, updating the
 * presenter's view in the other cases. The view is read from the presenter on each use and cast to
 * LoadingErrorView, and a null view is skipped.
 */
package app.login.observer;

import app.ui.activity.LoadingErrorView;
import app.ui.base.BasePresenter;

import com.talravel.aidata.common.frame.base.BaseResponse;

import io.reactivex.functions.Predicate;

public final class ResponseSuccessPredicate implements Predicate {

    public final LoginPresenter presenter;

    public ResponseSuccessPredicate(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    @Override
    public final boolean test(Object obj) {
        BasePresenter basePresenter = presenter;
        BaseResponse baseResponse = (BaseResponse) obj;
        // A missing success flag only hides the loading indicator, with no error message.
        if (baseResponse.getSuccess() == null) {
            LoadingErrorView loadingErrorView = (LoadingErrorView) basePresenter.getView();
            if (loadingErrorView != null) {
                loadingErrorView.hideLoading();
            }
            return false;
        }
        Boolean success = baseResponse.getSuccess();
        if (success.booleanValue()) {
            return true;
        }
        // An explicit false shows the response's error description before hiding loading.
        LoadingErrorView loadingErrorView2 = (LoadingErrorView) basePresenter.getView();
        if (loadingErrorView2 != null) {
            loadingErrorView2.showErrorMessage(baseResponse.getErrorDesc());
        }
        LoadingErrorView loadingErrorView3 = (LoadingErrorView) basePresenter.getView();
        if (loadingErrorView3 != null) {
            loadingErrorView3.hideLoading();
        }
        return false;
    }
}
