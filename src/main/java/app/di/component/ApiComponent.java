package app.di.component;

import app.di.module.ApiRepositoryProvider;
import app.di.module.ApiServiceProvider;
import app.di.module.EmptyHolder;
import app.di.module.OkHttpClientProvider;
import app.di.module.RetrofitBuilderProvider;
import app.di.module.RetrofitProvider;
import app.net.interceptor.DataRepository;
import app.network.api.ApiService;

import h.w;

import m.p;

public final class ApiComponent implements ApiProvider {
    public ApiComponent(Builder builder, ApiComponentMarker marker) {
        // Each provider is wrapped in a caching provider unless it already is one.
        e.a.a_2 provider = new RetrofitBuilderProvider(builder.emptyHolder);
        Object uninitialized = c.a.a_2.c;
        if (!(provider instanceof c.a.a_2)) {
            provider = new c.a.a_2(provider);
        }

        this.retrofitBuilderProvider = provider;
        e.a.a_2 clientProvider = new OkHttpClientProvider(builder.emptyHolder);
        if (!(clientProvider instanceof c.a.a_2)) {
            clientProvider = new c.a.a_2(clientProvider);
        }

        this.okHttpClientProvider = clientProvider;
        // Needs both the builder and client providers; the service step needs retrofit, and the
        // repository step needs the service.
        provider = new RetrofitProvider(builder.emptyHolder, this.retrofitBuilderProvider, this.okHttpClientProvider);
        if (!(provider instanceof c.a.a_2)) {
            provider = new c.a.a_2(provider);
        }

        this.retrofitProvider = provider;
        provider = new ApiServiceProvider(builder.emptyHolder, this.retrofitProvider);
        if (!(provider instanceof c.a.a_2)) {
            provider = new c.a.a_2(provider);
        }

        this.apiServiceProvider = provider;
        provider = new ApiRepositoryProvider(builder.emptyHolder, this.apiServiceProvider);
        if (!(provider instanceof c.a.a_2)) {
            provider = new c.a.a_2(provider);
        }

        this.apiRepositoryProvider = provider;
    }

    public e.a.a_2<p.a_2> retrofitBuilderProvider;
    public e.a.a_2<w> okHttpClientProvider;
    public e.a.a_2<p> retrofitProvider;
    public e.a.a_2<ApiService> apiServiceProvider;
    public e.a.a_2<DataRepository> apiRepositoryProvider;

    public static ApiComponent.Builder builder() {
        // The Builder constructor ignores its marker, so null is passed.
        return new Builder(null);
    }

    @Override
    public DataRepository getRetrofit() {
        DataRepository repository = (DataRepository) this.apiRepositoryProvider.get();

        return repository;
    }

    public static final class Builder {

        public EmptyHolder emptyHolder;

        public Builder(ApiComponentMarker marker) {
        }


        public Builder emptyHolder(EmptyHolder emptyHolder) {
            this.emptyHolder = emptyHolder;
            return this;
        }

        public ApiProvider build() {
            // An unset emptyHolder is replaced by a new one, so build() works without calling
            // emptyHolder(...).
            if (this.emptyHolder == null) {
                this.emptyHolder = new EmptyHolder();
            }

            return new ApiComponent(this, null);
        }
    }


}
