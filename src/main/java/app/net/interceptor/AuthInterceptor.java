package app.net.interceptor;

import app.ui.statusbar.DebugLog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

/**
 * Rewrites every request: puts an API prefix before the original path, adds client headers, and
 * adds the token only when one exists.
 */
public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String userAgent = NetworkClient.userAgentLazy.getValue();
        HttpUrl oldUrl = originalRequest.url();
        List<String> oldPath = oldUrl.pathSegments();
        HttpUrl.Builder newUrlBuilder = oldUrl.newBuilder();
        // Drop the original path segments; they are added again after the API prefix.
        int index = 0;
        int size = oldPath.size();
        // Removing index 0 once per original segment clears the old path; the builder keeps the
        // segment list from ever holding zero entries.
        if (size > 0) {
            do {
                newUrlBuilder.removePathSegment(0);
            } while (++index != size);
        }

        String oldUrlString = oldUrl.toString();
        // URLs containing "/sso-auth" go under backend-api; all others go under
        // android-api.
        if (StringsKt.contains(oldUrlString, "/sso-auth", false)) {
            newUrlBuilder.addPathSegment("backend-api");
        } else {
            newUrlBuilder.addPathSegment("android-api");
        }
        // Example: /user/info becomes /android-api/user/info.
        for (String path : oldPath) {
            newUrlBuilder.addPathSegment(path);
        }
        HttpUrl newUrl = newUrlBuilder.build();
        DebugLog.INSTANCE.d(Intrinsics.stringPlus("newUrl ", newUrl));
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .header("User-Agent", userAgent)
                .header("client", "android")
                .header("group", "2")
                .header("x-client-version", "1.3.1")
                .url(newUrl)
                .method(originalRequest.method(), originalRequest.body());
        String token = NetworkClient.INSTANCE.getToken();
        // With no usable token, the request goes out without an Authorization header.
        if (!StringsKt.isBlank(token)) {
            requestBuilder.header("Authorization", NetworkClient.INSTANCE.getToken());
        }

        return chain.proceed(requestBuilder.build());
    }
}
