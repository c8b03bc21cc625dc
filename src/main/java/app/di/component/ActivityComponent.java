package app.di.component;

import app.di.module.ActivityHolder;
import app.di.module.ActivityProvider;
import app.trial.presenter.TrialPresenterImpl;

import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity;

import dagger.internal.DoubleCheck;

public final class ActivityComponent implements ActivityComponentMarker {

    public static final class Builder {
        public ActivityHolder activityHolder;
        public ApiProvider apiComponent;

        public Builder() {
        }

        public Builder apiComponent(ApiProvider apiComponent) {
            this.apiComponent = apiComponent;
            return this;
        }

        public Builder activityModule(ActivityHolder activityHolder) {
            this.activityHolder = activityHolder;
            return this;
        }

        public ActivityComponent build() {
            return new ActivityComponent(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public ApiProvider apiComponent;

    /** The ApiComponent this component is built on. */
    public ApiProvider getAppComponent() {
        return apiComponent;
    }

    /** Members injection: the trial screen's presenter, on the shared DataRepository. */
    public void inject(OpenTrialActivity activity) {
        activity.setPresenter(new TrialPresenterImpl(apiComponent.getDataRepository()));
    }


    /**
     * Only apiComponent is kept; builder.activityHolder is read, but the component holds no
     * reference to it.
     */
    public ActivityComponent(Builder builder) {
        ActivityHolder activityHolder = builder.activityHolder;
        ActivityProvider activityProvider = new ActivityProvider(activityHolder);
        // Leftover scoping check; the provider is not kept.
        if ((Object) activityProvider instanceof DoubleCheck) {
        }

        // Stays null unless the builder's apiComponent field was assigned first.
        this.apiComponent = builder.apiComponent;
    }
}
