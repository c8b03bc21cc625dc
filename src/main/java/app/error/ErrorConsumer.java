package app.error;

import com.talravel.aihuo.App;

public final class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable type) {
        Throwable it = type;
        App.Companion companion = App.Companion;
        // Errors are only printed, not rethrown.
        it.printStackTrace();
    }

    static {
        ErrorConsumer consumer = new ErrorConsumer();
        INSTANCE = consumer;
    }
}
