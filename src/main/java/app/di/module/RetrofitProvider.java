package app.di.module;

import a.k.b.r;

import app.network.api.ApiServiceHolder;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import f.j.c.h_2;

import h.s;
import h.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import m.p;

public final class RetrofitProvider implements e.a.a_2 {
    public final EmptyHolder emptyHolder;
    public final e.a.a_2<p.a_2> retrofitBuilderProvider;
    public final e.a.a_2<w> okHttpClientProvider;

    public RetrofitProvider(EmptyHolder emptyHolder, e.a.a_2<p.a_2> retrofitBuilderProvider, e.a.a_2<w> okHttpClientProvider) {
        this.emptyHolder = emptyHolder;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.emptyHolder;
        // base is mutated below, adding to its e and d lists, so it must not be a builder shared
        // with other callers.
        p.a_2 base = (p.a_2) retrofitBuilderProvider.get();

        w client = (w) this.okHttpClientProvider.get();
        h_2.e(base, "builder");
        h_2.e(client, "client");
        String baseUrl = "";
        // httpType 2 and 3 pick their own base URLs; any other value falls through to the default
        // one.
        switch (ApiServiceHolder.httpType) {
            case 2:

                baseUrl = "https://www.api-host.example/";
                break;
            case 3:
                baseUrl = "http://pre.api-host.example/";

                break;
            default:
                baseUrl = "http://gray.api-host.example/";
                break;
        }
        Gson gson = new Gson();
        Excluder excluder = Excluder.g;
        a.k.b.c_2 fieldNamingPolicy = a.k.b.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        r longSerializationPolicy = r.DEFAULT;
        List typeAdapterFactories = new ArrayList<>();
        List factoriesToBeAdded = new ArrayList<>();
        // Both factory lists are empty here, so newFactories ends up empty; entries added to
        // typeAdapterFactories would come out in reverse order, ahead of factoriesToBeAdded.
        List newFactories = new ArrayList(typeAdapterFactories);
        Collections.reverse(newFactories);
        newFactories.addAll(factoriesToBeAdded);
        gson = new Gson(
                excluder, fieldNamingPolicy, instanceCreators, false, false,
                false, true, false, true, false,
                longSerializationPolicy, newFactories);
        s httpUrl = s.m(baseUrl);


        // A null parse result is reported as an illegal URL.
        if (httpUrl == null) {
            throw new IllegalArgumentException(a.d.a.a.a_2.p("Illegal URL: ", baseUrl));
        } else {
            List<String> segments = httpUrl.f;
            // The last entry of segments must be empty: every URL above ends in / and passes,
            // while one ending in /v1 would leave v1 last and throw.
            if (!"".equals(segments.get(segments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            } else {
                base.c = httpUrl;
                // The call factory gets the same baseUrl string chosen above, along with the
                // shared client.
                base.b = new CallFactoryProxy(baseUrl, client);

                m.s.a.g_2 callAdapterFactory = new m.s.a.g_2(null, false);
                base.e.add(callAdapterFactory);

                m.t.a.a_2 converterFactory = new m.t.a.a_2(gson);
                base.d.add(converterFactory);
                if (base.c == null) {
                    throw new IllegalStateException("Base URL required.");
                } else {
                    h.d_2.a_2 callFactory = base.b;
                    if (callFactory == null) {
                        callFactory = new w(new w.b_2());
                    }

                    // The factory from base.a goes after those already in base.e, so the adapter
                    // added above comes before it in the list.
                    Executor callbackExecutor = base.a.b();
                    // The lists are copied, so later changes to the builder's lists don't reach
                    // the built p.
                    ArrayList adapterFactories = new ArrayList(base.e);
                    adapterFactories.add(base.a.a(callbackExecutor));
                    ArrayList converterFactories = new ArrayList(base.d);
                    p retrofit = new p(callFactory, base.c, converterFactories, adapterFactories, callbackExecutor, false);

                    h_2.d(retrofit, "client: OkHttpClient,\n        baseUrl: String\n    ): Retrofit {\n        var create = GsonConverterFactory.create()\n        val gson = GsonBuilder().setLenient().create()\n        return builder\n            .baseUrl(baseUrl)\n            .callFactory(object : CallFactoryProxy(client) {\n                @Nullable\n                override fun getNewUrl(baseUrlName: String, request: Request): okhttp3.HttpUrl? {\n                    Log.d(\"baseUrlName\", \"$baseUrlName\")\n                    val oldUrl = request.url().toString()\n                    val newUrl =\n                        oldUrl.replace(baseUrl, baseUrlName)\n                    return okhttp3.HttpUrl.parse(newUrl)\n                }\n            })\n            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())\n            .addConverterFactory(GsonConverterFactory.create(gson))\n            .build()");
                    return retrofit;
                }
            }
        }



    }
}
