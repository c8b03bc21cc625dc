/*
 * Hands out the OkHttpClient kept in NetworkClient's static field, so every caller shares that one
 * client; if the field is still null, get() throws NullPointerException.
 */
package app.di.module;

import app.net.interceptor.NetworkClient;

import okhttp3.OkHttpClient;

import java.util.Objects;

public final class OkHttpClientProvider implements javax.inject.Provider {
    public final EmptyHolder emptyHolder;

    public OkHttpClientProvider(EmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
    }

    @Override
    public Object get() {
        OkHttpClient client = NetworkClient.client;

        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
