package app.captcha;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Every apply returns the one stored Flowable, whatever the input.
 */
public final class UpStreamMapper implements Function {

    public final Flowable upStream;

    public UpStreamMapper(Flowable upStream) {
        this.upStream = upStream;
    }

    // Ignores the incoming value and continues with the original upstream
    @Override
    public final Object apply(Object objects) {
        return upStream;
    }
}
