/*
 * Holds process-wide state for the TigerTally captcha SDK: a weak application context,
 * per-activity captcha lists and verifying flags, and a main-thread handler. register must run
 * first, because the lazy app key and initSdk both read the context it stores. The lifecycle
 * callbacks it installs post CaptchaShower when the last activity starts and drop an activity's
 * entries when it is destroyed. initSdk does work only while initEnabled is true, which
 * refreshInitEnabled derives from the flag set by setInitializing.
 */
package app.captcha

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.ui.statusbar.DebugLog
import com.aliyun.TigerTally.TigerTallyAPI
import com.aliyun.TigerTally.captcha.api.TTCaptcha
import com.talravel.aidata.common.BaseApp
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap

object CaptchaManager {

    /**
     * Once this reference is cleared or was never set, the context reads as null.
     */
    private var appContextRef: WeakReference<Context>? = null

    var initEnabled = true

    /**
     * 避免重复初始化
     */
    private var initializing = false

    /**
     * A plain LinkedHashMap with no synchronization, unlike verifyingByActivity.
     */
    @JvmField
    var captchasByActivity: MutableMap<Activity, MutableList<TTCaptcha>> = LinkedHashMap()
    /**
     * 验证码是否验证中
     */
    @JvmField
    val verifyingByActivity = Collections.synchronizedMap<Activity, Boolean>(LinkedHashMap<Activity, Boolean>())

    /**
     * AppKey
     */
    private val appKey: String? by lazy {
        // Lazy, so this is computed once on the first read; if register has not run yet, the key
        // stays null for the whole process.
        appContextRef?.get()?.let { context ->
            if (!TextUtils.isEmpty("WAF_APP_KEY")) {
                var appKey: String? = ""
                try {
                    val metaData = context.packageManager?.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )?.metaData
                    if (metaData != null) {
                        // With no meta-data bundle the key stays ""; with a bundle lacking the
                        // entry, getString gives null and the fallback below applies.
                        appKey = metaData.getString("WAF_APP_KEY")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val normalizedKey = appKey ?: "YOUR_APP_KEY"
                normalizedKey
            } else null
        }
    }

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    fun initSdk(notGranted: Boolean = false) {
        if (initEnabled) {
            // notGranted selects the NOT_GRANTED collect type; otherwise DEFAULT is used.
            val type =
                if (notGranted) TigerTallyAPI.CollectType.NOT_GRANTED else TigerTallyAPI.CollectType.DEFAULT
            val result = TigerTallyAPI.init(
                appContextRef?.get(),
                appKey,
                type
            )
            DebugLog.d("AliSdk init $result")
        }
    }

    fun register(app: Application) {
        appContextRef = WeakReference(app.applicationContext)

        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // Only the activity equal to BaseApp's last activity triggers the post.
                if (activity == BaseApp.getInstance().getLastActivity()) {
                    mainHandler.post(CaptchaShower.INSTANCE)
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // Dropping the entries keeps both maps from holding destroyed activities.
                captchasByActivity.remove(activity)
                verifyingByActivity.remove(activity)
            }
        })
    }

    fun reset() {
        captchasByActivity.clear()
        verifyingByActivity.clear()
        // A null token removes every pending post and message on the main handler, including
        // queued CaptchaShower runs.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 是否呼出验证码SDK
     */
    fun refreshInitEnabled() {
        // While initializing is true, initSdk becomes a no-op.
        initEnabled = !initializing
    }

    fun setInitializing(initializing: Boolean) {
        this.initializing = initializing
    }

    /**
     * 数据签名
     */
    fun signBytes(bs: ByteArray?): String {
        var bs = bs
        // A null input is signed as an empty byte array.
        bs = bs ?: "".toByteArray()
        return TigerTallyAPI.vmpSign(1, bs)
    }

    interface CaptchaCallback {
        fun onSuccess()

        fun onFail()
    }
}
