/*
 * Starts a version-update check from the settings screen. It asks the presenter's repository API
 * for update information about versionName and passes the transformed response to a
 * VersionInfoCallback, which reports to the presenter's view. Clicks are ignored unless the
 * activity's mCheckVersionState is 0.
 */
package app.mine.setting.listeners;

import android.view.View;

import app.mine.presenter.MinePresenter;
import app.mine.presenter.VersionInfoCallback;
import app.mine.view.VersionView;
import app.net.interceptor.DataRepository;
import app.util.ResponseTransformer;

import com.talravel.aihuo.mvp.mine.view.activity.SettingActivity;

import io.reactivex.Flowable;

public final class VersionCheckListener implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * This string is sent unchanged to getVersionUpdate; it is fixed when the listener is built.
     */
    public final String versionName;

    public VersionCheckListener(SettingActivity settingActivity, String versionName) {
        this.activity = settingActivity;
        this.versionName = versionName;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        String versionName = this.versionName;
        // Any nonzero state skips the request, so clicks made while that state is set start no new
        // call.
        if (activity.mCheckVersionState == 0) {
            MinePresenter presenter = activity.getPresenter();
            DataRepository repository = presenter.getMRepository();
            // ResponseTransformer is applied before subscribing, so the callback receives the
            // transformer's output rather than the raw response.
            Flowable request = repository.getApiService().getVersionUpdate(versionName).compose(ResponseTransformer.INSTANCE);
            VersionView versionView = presenter.getView();
            VersionInfoCallback callback = new VersionInfoCallback(presenter, versionView);
            request.subscribeWith(callback);
            // RxJava's subscribeWith returns the same callback, which is registered with the
            // presenter through addDisposable so it is tracked with the presenter's other
            // subscriptions.
            presenter.addDisposable(callback);
        }
    }
}
