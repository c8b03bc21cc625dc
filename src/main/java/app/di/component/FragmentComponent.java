package app.di.component;

import app.di.module.FragmentActivityProvider;
import app.di.module.FragmentHolder;

public final class FragmentComponent implements ResultCallback {

    public static final class Builder {
        public FragmentHolder fragmentHolder;
        public ApiProvider binding;

        public Builder(FragmentComponentMarker marker) {
        }
    }

    public ApiProvider binding;


    /**
     * Only binding is kept; builder.fragmentHolder is read, but the component holds no reference
     * to it.
     */
    public FragmentComponent(Builder builder, FragmentComponentMarker marker) {
        FragmentHolder fragmentHolder = builder.fragmentHolder;
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(fragmentHolder);
        Object uninitialized = c.a.a_2.c;
        // Leftover scoping check; the provider is not kept.
        if ((Object) activityProvider instanceof c.a.a_2) {
        }

        // Stays null unless the builder's binding field was assigned first.
        this.binding = builder.binding;
    }
}
