/*
 * Builds the Flowable pipeline for network responses. Each item goes through ErrorCodeFilter and
 * then WafCheckFunction, which may replace it with a captcha flow. Upstream work is subscribed on
 * the io scheduler, and results are delivered on the Android main thread.
 */
package app.util;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.reactivestreams.Publisher;

public final class ResponseTransformer implements ResponseTransformerType {
    public static final ResponseTransformer INSTANCE = new ResponseTransformer();

    public ResponseTransformer() {
    }

    @Override
    public final Publisher apply(Flowable observable) {
        Flowable filtered = observable.map(ErrorCodeFilter.INSTANCE);
        Scheduler scheduler = Schedulers.io();
        // WafCheckFunction receives the original observable, not the filtered one.
        Flowable checked = filtered.subscribeOn(scheduler).flatMap(new WafCheckFunction(observable)).subscribeOn(scheduler);
        Scheduler targetScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(targetScheduler, "scheduler == null");
        Objects.requireNonNull(checked);
        return checked.observeOn(targetScheduler);
    }
}
