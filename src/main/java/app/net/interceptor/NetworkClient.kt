/*
 * Builds one process-wide OkHttpClient the first time the object is touched, and exposes the
 * cached login token and the WebView user agent. Interceptors run in the order they are added, so
 * AuthInterceptor sees a request before the optional CaptchaInterceptor does.
 */
package app.net.interceptor

import app.captcha.CaptchaInterceptor
import app.captcha.CaptchaManager
import app.ui.statusbar.CacheManager
import app.util.AppUtils
import android.webkit.WebSettings
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object NetworkClient {
    /**
     * Volatile so that a client swapped in from another thread is seen by all readers.
     */
    @Volatile
    @JvmField
    var client: OkHttpClient
    private val tokenStore = CacheManager("token", "")
    private val mToken: String by tokenStore

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        builder.retryOnConnectionFailure(true)
        builder.interceptors().add(AuthInterceptor.INSTANCE)

        if (CaptchaManager.initEnabled) {
            builder.interceptors().add(CaptchaInterceptor())
        }

        client = builder.build()
    }

    fun getToken(): String {
        return mToken
    }

    /**
     * Computed once, on the first read of the lazy value, and it reads AppUtils.context, so
     * AppUtils.init must have run before then.
     */
    @JvmField
    val userAgentLazy: Lazy<String> = lazy(UserAgentProvider)

    private object UserAgentProvider : () -> String by {
        var userAgent = ""
        if (userAgent.isBlank()) {
            userAgent = WebSettings.getDefaultUserAgent(AppUtils.context)
        }
        userAgent
    }
}
