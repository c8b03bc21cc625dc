package app.di.module;

import app.net.interceptor.DataRepository;
import app.network.api.ApiService;

import f.j.c.h_2;

public final class ApiRepositoryProvider implements e.a.a_2 {
    public final EmptyHolder emptyHolder;
    public final e.a.a_2<ApiService> apiServiceProvider;

    public ApiRepositoryProvider(EmptyHolder emptyHolder, e.a.a_2<ApiService> apiServiceProvider) {
        this.emptyHolder = emptyHolder;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.emptyHolder;
        // Each get builds a new DataRepository around whatever service the provider yields.
        ApiService apiService = (ApiService) this.apiServiceProvider.get();
        h_2.e(apiService, "apiService");
        return new DataRepository(apiService);
    }
}
