package app.util;

import app.captcha.CaptchaCreator;
import app.captcha.CaptchaResultMapper;
import app.captcha.UpStreamMapper;
import app.ui.activity.WafStateProvider;

import java.util.Objects;

/**
 * Maps each item to a new stream. A WAF state of 1 starts the captcha flow; any other item is
 * emitted alone.
 */
public final class WafCheckFunction implements d.a.p.b_2 {
    @Override
    public final Object a(Object waf) {
        d.a.c_2 upStream = this.observable;

        d.a.c_2 upObservable;
        if (waf instanceof WafStateProvider) {
            if (((WafStateProvider) waf).getWafCheckState() == 1) {
                // The WAF check asks for a captcha before the upstream is retried.
                CaptchaCreator creator = new CaptchaCreator(upStream, waf);
                d.a.a_2 strategy = d.a.a_2.BUFFER;
                // The captcha result passes through UpStreamMapper with the original upstream,
                // then through CaptchaResultMapper after the scheduler hop.
                d.a.c_2 verified = a.p.a.c.a_2.d(new d.a.q.d.a.b_2<>(creator, strategy))
                        .c(new UpStreamMapper(upStream));
                d.a.k_2 scheduler = d.a.m.a.a_2.a;
                Objects.requireNonNull(scheduler, "scheduler == null");
                upObservable = verified.g(scheduler).c(CaptchaResultMapper.INSTANCE);
            } else {
                Objects.requireNonNull(waf, "item is null");
                upObservable = a.p.a.c.a_2.d(new d.a.q.d.a.h_2<>(waf));
            }
        } else {
            Objects.requireNonNull(waf, "item is null");
            upObservable = a.p.a.c.a_2.d(new d.a.q.d.a.h_2<>(waf));
        }
        return upObservable;
    }

    /**
     * The source before filtering; only the captcha branch uses it.
     */
    public final d.a.c_2 observable;

    public WafCheckFunction(d.a.c_2 observable) {
        this.observable = observable;
    }
}
