/*
 * flatMap step that checks each response's WAF state. A WafStateProvider response with state 1 is
 * replaced by a flow built from CaptchaCreator and the stored upstream. That flow is subscribed on
 * the main thread and mapped through UpStreamMapper and then CaptchaResultMapper. Every other
 * response is emitted again as a single-item Flowable.
 */
package app.util;

import app.captcha.CaptchaCreator;
import app.captcha.CaptchaResultMapper;
import app.captcha.UpStreamMapper;
import app.ui.activity.WafStateProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class WafCheckFunction implements Function {
    @Override
    public final Object apply(Object response) {
        Flowable upStream = this.observable;

        Flowable upObservable;
        if (response instanceof WafStateProvider) {
            if (((WafStateProvider) response).getWafCheckState() == 1) {
                // The WAF check asks for a captcha before the upstream is retried.
                CaptchaCreator creator = new CaptchaCreator(upStream, response);
                // BUFFER keeps every item the creator emits until the downstream requests it.
                BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                Flowable verified = Flowable.create(creator, strategy)
                        .flatMap(new UpStreamMapper(upStream));
                // Subscribing on the main thread makes the CaptchaCreator run there.
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(scheduler, "scheduler == null");
                upObservable = verified.subscribeOn(scheduler).flatMap(CaptchaResultMapper.INSTANCE);
            } else {
                Objects.requireNonNull(response, "item is null");
                upObservable = Flowable.just(response);
            }
        } else {
            // A null response throws NullPointerException with "item is null" rather than being
            // emitted.
            Objects.requireNonNull(response, "item is null");
            upObservable = Flowable.just(response);
        }
        return upObservable;
    }

    public final Flowable observable;

    public WafCheckFunction(Flowable observable) {
        this.observable = observable;
    }
}
