package app.di.module;

import app.net.interceptor.NetworkClient;

import h.w;

import java.util.Objects;

public final class OkHttpClientProvider implements e.a.a_2 {
    public final EmptyHolder emptyHolder;

    public OkHttpClientProvider(EmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.emptyHolder;
        NetworkClient instance = NetworkClient.instance;
        // Every call returns the same static client; a null one throws NullPointerException with
        // this message.
        w client = NetworkClient.client;

        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
