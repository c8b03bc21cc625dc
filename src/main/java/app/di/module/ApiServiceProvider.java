package app.di.module;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.network.api.ApiService;

import f.j.c.h_2;

import m.l_2;
import m.o;
import m.p;

public final class ApiServiceProvider implements e.a.a_2 {
    public final EmptyHolder emptyHolder;
    public final e.a.a_2<p> retrofitProvider;

    public ApiServiceProvider(EmptyHolder emptyHolder, e.a.a_2<p> retrofitProvider) {
        this.emptyHolder = emptyHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.emptyHolder;
        p retrofit = (p) this.retrofitProvider.get();


        h_2.e(retrofit, "retrofit");
        // ApiService must be an interface that extends no other interface; either violation throws
        // IllegalArgumentException on every get().
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        } else {
            // Eager validation: load every non-default service method up front.
            if (retrofit.f) {
                l_2 platform = l_2.a;
                Method[] methods = ApiService.class.getDeclaredMethods();
                int count = methods.length;

                for (int i = 0; i < count; ++i) {
                    Method method = methods[i];
                    if (!platform.d(method)) {
                        retrofit.b(method);
                    }
                }
            }

            // Each call on the returned proxy goes to the o instance built from retrofit; the
            // proxy implements ApiService alone.
            Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new o(retrofit, ApiService.class));
            h_2.d(service, "retrofit.create(ApiService::class.java)");
            return (ApiService) service;
        }
    }
}
