/*
 * Signs each outgoing OkHttp request, sends it, and lets the TigerTally SDK inspect the answer for
 * a captcha challenge. The sign model from SignRouter supplies two optional headers. The response
 * body is read once into a string and checked together with the joined Set-Cookie values. It is
 * then rebuilt, either as a fixed JSON marker when ResultChecker accepts the scene code or as the
 * same text with its original content type.
 */
package app.captcha

import app.sign.select.SignRouter
import com.aliyun.TigerTally.TigerTallyAPI
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

open class CaptchaInterceptor : Interceptor {

    private val resultChecker = ResultChecker()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        var response: Response? = null
        try {
            var signModel = SignRouter.select(request).sign(request)
            // Blank sign or hash values are skipped, so no empty header is sent.
            if (!signModel.sign.isBlank()) {
                requestBuilder.addHeader("wToken", signModel.sign)
            }
            if (!signModel.hash.isBlank()) {
                requestBuilder.addHeader("ali_sign_whash", signModel.hash)
            }
            val newRequest = requestBuilder.build()
            response = chain.proceed(newRequest)
            var responseBody = response.body()
            // The body can be consumed only once, so both branches below must build a new body
            // from this string.
            var result = responseBody?.string() ?: ""

            val responseCookie = StringBuilder()
            // For example, the cookies a=1 and b=2 give "a=1;b=2;".
            response.headers().values("Set-Cookie").forEach {
                responseCookie.append(it).append(";")
            }
            val scene = TigerTallyAPI.cptCheck(responseCookie.toString(), result)
            if (resultChecker.isSuccessCode(scene)) {
                // Callers get success false with wafCheckState 1 instead of the server's text.
                return response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"success\":false,\"wafCheckState\":1}"))
                    .build()
            } else {
                return response.newBuilder()
                    .body(ResponseBody.create(responseBody?.contentType(), result))
                    .build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while signing or calling sends the original unsigned request again. Once
            // the signed request was answered, a failure in reading or checking the answer is
            // passed on, so the call is not sent twice.
            if (response != null) throw e
            return chain.proceed(request)
        }
    }
}
