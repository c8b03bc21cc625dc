/*
 * Passes a captcha outcome to an RxJava emitter: success emits the stored result, and failure
 * errors it or goes to RxJavaPlugins when the emitter refuses.
 */
package app.captcha

import io.reactivex.FlowableEmitter
import io.reactivex.plugins.RxJavaPlugins

/**
 * 把验证结果交给 emitter
 */
class DeferredCaptchaCallback(
    val continuation: FlowableEmitter<Any>,
    private val result: Any
) : CaptchaManager.CaptchaCallback {
    override fun onSuccess() {
        continuation.onNext(result)
    }

    override fun onFail() {
        val e = Exception("访问验证异常")
        if (!continuation.tryOnError(e)) {
            RxJavaPlugins.onError(e)
        }
    }
}
