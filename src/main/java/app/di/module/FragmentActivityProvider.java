/*
 * Supplies the FragmentActivity that hosts the fragment in a FragmentHolder, looked up afresh at
 * each get(), so the result follows whatever fragment the holder has then.
 */
package app.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActivityProvider implements javax.inject.Provider {
    public final FragmentHolder fragmentHolder;


    public FragmentActivityProvider(FragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public Object get() {
        // fragmentHolder.fragment must be set before get, or f.getActivity() throws NullPointerException.
        Fragment f = this.fragmentHolder.getFragment();
        FragmentActivity activity = f.getActivity();

        // A detached fragment has a null activity, which throws here instead of reaching callers.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "fragment.activity!!");
        return activity;
    }
}
