package app.lifecycle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lifecycle.LifecycleEvent;

// Publishes every lifecycle step of the fragment; F is the framework's "callback ran" flag.
public abstract class LifecycleFragment extends Fragment {
    /**
     * One subject per fragment instance; every override below publishes its event on it.
     */
    public final d.a.s.a_2<LifecycleEvent> lifecycleSubject = new d.a.s.a_2<>();

    // attach
    @Override
    public void l0(Activity activity) {
        // On attach, start and resume, F is set before the event is published; on pause, stop and
        // the destroy steps, it is set after.
        F = true;
        lifecycleSubject.a(LifecycleEvent.ATTACH);
    }

    // view created
    @Override
    public void J0(View view, Bundle savedInstanceState) {
        // The only override here that leaves F untouched.
        lifecycleSubject.a(LifecycleEvent.CREATE_VIEW);
    }

    // create
    @Override
    public void p0(Bundle savedInstanceState) {
        // super.p0 returns before CREATE is published.
        super.p0(savedInstanceState);
        lifecycleSubject.a(LifecycleEvent.CREATE);
    }

    // destroy
    @Override
    public void t0() {
        lifecycleSubject.a(LifecycleEvent.DESTROY);
        F = true;
    }

    // destroy view
    @Override
    public void u0() {
        lifecycleSubject.a(LifecycleEvent.DESTROY_VIEW);
        F = true;
    }

    // detach
    @Override
    public void v0() {
        lifecycleSubject.a(LifecycleEvent.DETACH);
        F = true;
    }

    // start
    @Override
    public void H0() {
        F = true;
        lifecycleSubject.a(LifecycleEvent.START);
    }

    // pause
    @Override
    public void B0() {
        lifecycleSubject.a(LifecycleEvent.PAUSE);
        F = true;
    }

    // resume
    @Override
    public void F0() {
        F = true;
        lifecycleSubject.a(LifecycleEvent.RESUME);
    }

    // stop
    @Override
    public void I0() {
        lifecycleSubject.a(LifecycleEvent.STOP);
        F = true;
    }

}
