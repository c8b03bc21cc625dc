/*
 * Builds the network object graph once per component. A Retrofit builder and the OkHttp client
 * feed a Retrofit instance, which yields an ApiService, which backs the DataRepository. Each link
 * is wrapped by Dagger's DoubleCheck, so the first get() of a provider builds its value and later
 * calls return that same instance. As a result, getDataRepository hands out one shared repository
 * per component. The constructor must create providers in dependency order, since each later one
 * captures fields assigned before it.
 */
package app.di.component;

import app.di.module.ApiRepositoryProvider;
import app.di.module.ApiServiceProvider;
import app.di.module.EmptyHolder;
import app.di.module.OkHttpClientProvider;
import app.di.module.RetrofitBuilderProvider;
import app.di.module.RetrofitProvider;
import app.net.interceptor.DataRepository;
import app.network.api.ApiService;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiComponent implements ApiProvider {
    public ApiComponent(Builder builder) {
        // Each provider is wrapped in a caching provider unless it already is one.
        Provider provider = new RetrofitBuilderProvider(builder.emptyHolder);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }

        this.retrofitBuilderProvider = provider;
        Provider clientProvider = new OkHttpClientProvider(builder.emptyHolder);
        if (!(clientProvider instanceof DoubleCheck)) {
            clientProvider = DoubleCheck.provider(clientProvider);
        }

        this.okHttpClientProvider = clientProvider;
        // retrofitBuilderProvider and okHttpClientProvider must already be assigned at this point;
        // reading them any earlier would pass null into RetrofitProvider.
        provider = new RetrofitProvider(builder.emptyHolder, this.retrofitBuilderProvider, this.okHttpClientProvider);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }

        this.retrofitProvider = provider;
        provider = new ApiServiceProvider(builder.emptyHolder, this.retrofitProvider);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }

        this.apiServiceProvider = provider;
        provider = new ApiRepositoryProvider(builder.emptyHolder, this.apiServiceProvider);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }

        this.apiRepositoryProvider = provider;
    }

    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<DataRepository> apiRepositoryProvider;

    public static ApiComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public DataRepository getDataRepository() {
        // The first call builds the whole chain (builder, client, Retrofit, ApiService,
        // repository); later calls return the cached repository.
        return this.apiRepositoryProvider.get();
    }

    public static final class Builder {

        public EmptyHolder emptyHolder;

        public Builder() {
        }


        public Builder emptyHolder(EmptyHolder emptyHolder) {
            this.emptyHolder = emptyHolder;
            return this;
        }

        public ApiProvider build() {
            // A missing holder is replaced with a fresh EmptyHolder, so build never passes null to
            // the providers.
            if (this.emptyHolder == null) {
                this.emptyHolder = new EmptyHolder();
            }

            return new ApiComponent(this);
        }
    }


}
