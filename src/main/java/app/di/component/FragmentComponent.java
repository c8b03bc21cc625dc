package app.di.component;

import app.di.module.FragmentActivityProvider;
import app.di.module.FragmentHolder;

import dagger.internal.DoubleCheck;

public final class FragmentComponent implements FragmentComponentMarker {

    public static final class Builder {
        public FragmentHolder fragmentHolder;
        public ApiProvider apiComponent;

        public Builder() {
        }

        public Builder apiComponent(ApiProvider apiComponent) {
            this.apiComponent = apiComponent;
            return this;
        }

        public Builder fragmentModule(FragmentHolder fragmentHolder) {
            this.fragmentHolder = fragmentHolder;
            return this;
        }

        public FragmentComponent build() {
            return new FragmentComponent(this);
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


    /**
     * Only apiComponent is kept; builder.fragmentHolder is read, but the component holds no
     * reference to it.
     */
    public FragmentComponent(Builder builder) {
        FragmentHolder fragmentHolder = builder.fragmentHolder;
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(fragmentHolder);
        // Leftover scoping check; the provider is not kept.
        if ((Object) activityProvider instanceof DoubleCheck) {
        }

        // Stays null unless the builder's apiComponent field was assigned first.
        this.apiComponent = builder.apiComponent;
    }
}
