package app.di.component;

import app.di.module.ActivityHolder;
import app.di.module.ActivityProvider;

public final class ActivityComponent implements ServiceMarker {

    public static final class Builder {
        public ActivityHolder activityHolder;
        public ApiProvider binding;

        public Builder(ActivityComponentMarker marker) {
        }
    }

    public ApiProvider binding;


    /**
     * Only binding is kept; builder.activityHolder is read, but the component holds no reference
     * to it.
     */
    public ActivityComponent(Builder builder, ActivityComponentMarker marker) {
        ActivityHolder activityHolder = builder.activityHolder;
        ActivityProvider activityProvider = new ActivityProvider(activityHolder);
        Object uninitialized = c.a.a_2.c;
        // Leftover scoping check; the provider is not kept.
        if ((Object) activityProvider instanceof c.a.a_2) {
        }

        // Stays null unless the builder's binding field was assigned first.
        this.binding = builder.binding;
    }
}
