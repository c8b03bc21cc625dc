package app.di.module;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements javax.inject.Provider {
    public final EmptyHolder emptyHolder;

    public RetrofitBuilderProvider(EmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
    }

    @Override
    public Object get() {
        // A new Retrofit.Builder on every call; RetrofitProvider adds factories to it, so a shared one would
        // pile them up across calls.
        return new Retrofit.Builder();
    }
}
