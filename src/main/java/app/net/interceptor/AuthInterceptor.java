package app.net.interceptor;

import app.ui.statusbar.DebugLog;

import f.j.c.h_2;
import f.n.k_2;

import h.d0;
import h.i0.g.f_2;
import h.s;
import h.t;
import h.z;

import java.util.List;

/**
 * Rewrites every request: puts an API prefix before the original path, adds client headers, and
 * adds the token only when one exists.
 */
public final class AuthInterceptor implements t {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final d0 a(t.a_2 chain) {
        f_2 realChain = (f_2) chain;
        z originalRequest = realChain.f;
        String userAgent = (String) NetworkClient.userAgentLazy.getValue();
        s oldUrl = originalRequest.a_4;
        List<String> oldPath = oldUrl.f;
        s.a_2 newUrlBuilder = oldUrl.k();
        // Drop the original path segments; they are added again after the API prefix.
        int index = 0;
        int size = oldPath.size();
        // Removing index 0 once per original segment clears the old path; the refill keeps the
        // segment list from ever holding zero entries.
        if (size > 0) {
            do {
                newUrlBuilder.f.remove(0);
                if (newUrlBuilder.f.isEmpty()) {
                    newUrlBuilder.f.add("");
                }
            } while (++index != size);
        }

        String oldUrlString = oldUrl.i;
        // URLs matched by k_2.a against "/sso-auth" go under backend-api; all others go under
        // android-api.
        if (k_2.a(oldUrlString, "/sso-auth", false, 2)) {
            newUrlBuilder.a("backend-api");
        } else {
            newUrlBuilder.a("android-api");
        }
        // Example: /user/info becomes /android-api/user/info.
        for (String path : oldPath) {
            newUrlBuilder.a(path);
        }
        s newUrl = newUrlBuilder.b();
        DebugLog.d2(h_2.i("newUrl ", newUrl));
        z.a_2 requestBuilder = new z.a_2(originalRequest)
                .c("User-Agent", userAgent)
                .c("client", "android")
                .c("group", "2")
                .c("x-client-version", "1.3.1")
                .e(newUrl)
                .d(originalRequest.b_4, originalRequest.d);
        String token = NetworkClient.instance.getToken();
        // With no usable token, the request goes out without an Authorization header.
        if (!k_2.h(token)) {
            requestBuilder.c("Authorization", NetworkClient.instance.getToken());
        }

        return realChain.b(requestBuilder.b(), realChain.b, realChain.c, realChain.d);
    }
}
