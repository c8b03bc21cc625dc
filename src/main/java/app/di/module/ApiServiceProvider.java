package app.di.module;

import app.network.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements javax.inject.Provider {
    public final EmptyHolder emptyHolder;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(EmptyHolder emptyHolder, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.emptyHolder = emptyHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();


        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // retrofit.create checks that ApiService is an interface extending no other interface;
        // each call on the returned proxy becomes an HTTP call through retrofit.
        ApiService service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiService::class.java)");
        return service;
    }
}
