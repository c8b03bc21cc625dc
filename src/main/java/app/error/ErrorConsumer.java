/*
 * RxJava error handler that only prints each received Throwable's stack trace.
 */
package app.error;

public final class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }

    static {
        INSTANCE = new ErrorConsumer();
    }
}
