package app.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import f.j.c.h_2;

public final class FragmentActivityProvider implements e.a.a_2 {
    public final FragmentHolder fragmentHolder;


    public FragmentActivityProvider(FragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public Object get() {
        // fragmentHolder.fragment must be set before get, or f.u() throws NullPointerException.
        Fragment f = this.fragmentHolder.fragment;
        FragmentActivity activity = f.u();

        h_2.c(activity);
        h_2.d(activity, "fragment.activity!!");
        return activity;
    }
}
