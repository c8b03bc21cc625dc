package app.di.module;

import app.network.api.ApiServiceHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements javax.inject.Provider {
    public final EmptyHolder emptyHolder;
    public final javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(EmptyHolder emptyHolder, javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        this.emptyHolder = emptyHolder;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        // base is mutated below (factories are added), so it must not be a builder shared with
        // other callers.
        Retrofit.Builder base = retrofitBuilderProvider.get();

        OkHttpClient client = this.okHttpClientProvider.get();
        Intrinsics.checkNotNullParameter(base, "builder");
        Intrinsics.checkNotNullParameter(client, "client");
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
        // The setting aihuo.baseUrl (a Java system property) points the app at another server,
        // e.g. a stand-in on this machine; without it the host chosen above is used.
        String baseUrlSetting = System.getProperty("aihuo.baseUrl");
        if (baseUrlSetting != null && !baseUrlSetting.isEmpty()) {
            baseUrl = baseUrlSetting.endsWith("/") ? baseUrlSetting : baseUrlSetting + "/";
        }
        Gson gson = new GsonBuilder().setLenient().create();
        // The call factory gets the same baseUrl string chosen above, along with the shared
        // client; Retrofit.Builder rejects an illegal URL or one that does not end in /.
        Retrofit retrofit = base
                .baseUrl(baseUrl)
                .callFactory(new TaggedCallFactory(baseUrl, client))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "builder.build()");
        return retrofit;
    }
}
