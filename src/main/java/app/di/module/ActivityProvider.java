/*
 * Supplies the Activity from an ActivityHolder, looked up on each get(), and throws
 * NullPointerException when the holder returns none.
 */
package app.di.module;

import android.app.Activity;

import java.util.Objects;

public final class ActivityProvider implements javax.inject.Provider {
    public final ActivityHolder activityHolder;

    public ActivityProvider(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public Object get() {
        Activity activity = this.activityHolder.getActivity();
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
