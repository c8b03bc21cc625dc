package app.error;

import com.talravel.aihuo.App;

public final class ErrorConsumer implements d.a.p.a_2 {
    public static final ErrorConsumer INSTANCE;

    @Override
    public final void a(Object type) {
        // Anything other than a Throwable fails here with ClassCastException.
        Throwable it = (Throwable) type;
        App.Companion companion = App.Companion;
        // Errors are only printed, not rethrown.
        it.printStackTrace();
    }

    static {
        ErrorConsumer consumer = new ErrorConsumer();
        INSTANCE = consumer;
    }
}
