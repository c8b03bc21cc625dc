package app.util;

import java.util.Objects;

public final class ResponseTransformer implements d.a.f_2 {
    public static final ResponseTransformer INSTANCE = new ResponseTransformer();

    public ResponseTransformer() {
    }

    /**
     * ErrorCodeFilter runs first, then WafCheckFunction, which gets the unfiltered observable.
     * Both sit between hops to the same scheduler, and the result is wrapped for targetScheduler.
     */
    public final j.b.a_2 a(d.a.c_2 observable) {
        d.a.c_2 filtered = observable.d(ErrorCodeFilter.INSTANCE);
        d.a.k_2 scheduler = d.a.r.a_2.a_4;
        d.a.c_2 checked = filtered.g(scheduler).c(new WafCheckFunction(observable)).g(scheduler);
        d.a.k_2 targetScheduler = d.a.m.a.a_2.a;
        Objects.requireNonNull(targetScheduler, "scheduler == null");
        Objects.requireNonNull(checked);
        int bufferSize = d.a.c_2.b_4;
        d.a.q.b.b_2.a(bufferSize, "bufferSize");
        return new d.a.q.d.a.j_2<>(checked, targetScheduler, false, bufferSize);
    }
}
