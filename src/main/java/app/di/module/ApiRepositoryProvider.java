/*
 * Wraps the ApiService from the given provider in a new DataRepository on every get(), so one
 * shared repository depends on the caller caching this provider.
 */
package app.di.module;

import app.net.interceptor.DataRepository;
import app.network.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRepositoryProvider implements javax.inject.Provider {
    public final EmptyHolder emptyHolder;
    public final javax.inject.Provider<ApiService> apiServiceProvider;

    public ApiRepositoryProvider(EmptyHolder emptyHolder, javax.inject.Provider<ApiService> apiServiceProvider) {
        this.emptyHolder = emptyHolder;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.apiServiceProvider.get();
        // A null ApiService makes this check throw before any repository is built.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        return new DataRepository(apiService);
    }
}
