/*
 * Receives the outcomes of a TigerTally captcha shown for one activity. Every outcome clears that
 * activity's verifying flag and posts CaptchaShower.INSTANCE to the main handler.
 */
package app.captcha

import android.app.Activity
import com.aliyun.TigerTally.captcha.api.TTCaptcha
import app.ui.statusbar.DebugLog

/**
 * 验证码回调
 */
class CaptchaListener
    (private val callback: CaptchaManager.CaptchaCallback, private val activity: Activity) : TTCaptcha.TTListener {
    override fun error(ttCaptcha: TTCaptcha, code: Int, msg: String) {
        DebugLog.e("error " + code + Thread.currentThread().name)
        ttCaptcha.dismiss()
        callback.onFail()
        // The flag is cleared only after the callback has run.
        CaptchaManager.verifyingByActivity[activity] = false
        CaptchaManager.mainHandler.post(CaptchaShower.INSTANCE)
    }

    // Unlike error and success, this path neither dismisses the captcha nor calls the callback.
    override fun failed(ttCaptcha: TTCaptcha, code: String) {
        DebugLog.e("failed $code")
        CaptchaManager.verifyingByActivity[activity] = false
        CaptchaManager.mainHandler.post(CaptchaShower.INSTANCE)
    }

    override fun success(ttCaptcha: TTCaptcha, msg: String) {
        DebugLog.e("cptCreate $msg")
        ttCaptcha.dismiss()
        callback.onSuccess()
        CaptchaManager.verifyingByActivity[activity] = false
        CaptchaManager.mainHandler.post(CaptchaShower.INSTANCE)
    }
}
