/*
 * Subscribes to a reactive stream of API results and routes each value or failure to a
 * LoadingErrorView. onNext hides loading when asked, checks ErrorDescribable values against known
 * error codes, and either sends the view to a note or error screen and stops, or passes the value
 * to the subclass's onSuccess. onError picks one message or error screen from the throwable type
 * and HTTP status, parsing a 401 body as a BaseResponse to read its code, then calls onFinish.
 * When the view is null, both paths do nothing beyond the loading step.
 */
package app.ui.base

import android.util.Log
import app.ui.activity.ErrorDescribable
import app.ui.activity.LoadingErrorView
import app.ui.statusbar.GsonConfig
import app.util.ToastUtils
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.frame.base.BaseResponse
import io.reactivex.subscribers.DisposableSubscriber
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * needLoading is nullable, and only true hides loading; handleErrors false skips the code checks
 * in onNext but has no effect on onError.
 */
abstract class ApiObserver<T>(private val view: LoadingErrorView?,
                                         private val needLoading: Boolean? = false, private var handleErrors: Boolean = true) : DisposableSubscriber<T>() {

    private var errorMessage: String? = null

    override fun onComplete() {

    }

    override fun onNext(value: T) {
        if (needLoading == true) {
            view?.hideLoading()
        }
        // With no view, onSuccess is not called at all, so the value is dropped.
        view?.let {
            // A value that is not ErrorDescribable, or any value when handleErrors is false, goes
            // straight to onSuccess unchanged.
            if (value is ErrorDescribable && handleErrors) {
                // Codes that only rewrite errorDesc fall through to onSuccess with the new text;
                // the login codes toast and call showErrorCode(1), and the others call the view
                // and return, so onSuccess never sees them. An unlisted code passes through
                // untouched.
                when (value.errorCode) {
                    "DLR1402" -> {
                        value.errorDesc = "为了保证数据的稳定性，监控店铺时长达到7天后才能取消监控"
                    }
                    "L09" -> {
                        ToastUtils.showToast("用户登录已过期，请重新登录")
                        it.showErrorCode(1)
                        return
                    }
                    "UP1" -> {
                        it.showVipNoteByErrorCode()
                        return
                    }
                    "UP2" -> {
                        it.showVipNoteByErrorCode()
                        return
                    }
                    "T112" -> {
                        it.showVipNoteByErrorCode()
                        return
                    }
                    "T142" -> {
                        it.showErrorCode(4)
                        return
                    }
                    "L19" -> {
                        ToastUtils.showToast("该账号在其他设备或浏览器登录, 请重新登录")
                        it.showErrorCode(1)
                        return
                    }
                    "R07" -> {
                        value.errorDesc = "监控商品数已到达上限，升级服务吧"
                    }
                    "R1301" -> {
                        value.errorDesc = "监控店铺数已到达上限，升级服务吧"
                    }
                }
            }
            onSuccess(value)
        }
    }


    override fun onError(e: Throwable) {
        if (needLoading == true) {
            view?.hideLoading()
        }
        view?.let {
            // A non-empty errorMessage takes precedence over the throwable's type; otherwise a
            // timeout, an HTTP failure and any other error each get their own branch.
            if (!errorMessage.isNullOrEmpty()) it.showErrorMessage(errorMessage!!)
            else if (e is SocketTimeoutException) it.showErrorMessage("服务器响应超时")
            else if (e is HttpException) {
                // A missing response or error body yields an empty string, which the 401 branch
                // treats as having no code.
                val errorBodyString = e.response()?.errorBody()?.string() ?: ""
                // A 401 with an empty or non-JSON body or an unlisted code shows no message but
                // still reaches onFinish. A matched code returns before onFinish.
                when (e.code()) {
                    401 -> {
                        Log.d("baseError", errorBodyString)
                        if (errorBodyString.isNotEmpty()) {
                            // A body that is not valid JSON, such as plain text or HTML, counts as
                            // an unlisted code.
                            val baseResp = try {
                                GsonConfig.gson.fromJson<BaseResponse<Any>>(errorBodyString, object : TypeToken<BaseResponse<Any>>() {}.type)
                            } catch (ex: JsonParseException) {
                                null
                            }
                            when (baseResp?.errorCode) {
                                "UP1" -> {
                                    it.showVipNoteByErrorCode()
                                    return
                                }
                                "UP2" -> {
                                    it.showVipNoteByErrorCode()
                                    return
                                }
                                "T112" -> {
                                    it.showVipNoteByErrorCode()
                                    return
                                }
                                "T142" -> {
                                    it.showErrorCode(4)
                                    return
                                }
                                "L09" -> {
                                    ToastUtils.showToast("用户登录已过期，请重新登录")
                                    it.showErrorCode(1)
                                    return
                                }
                                "L19" -> {
                                    ToastUtils.showToast("该账号在其他设备或浏览器登录, 请重新登录")
                                    it.showErrorCode(1)
                                    return
                                }
                            }
                        }
                    }
                    // A 403 goes to the same error screen as an expired login, code 1, and every
                    // other status shows one fixed message.
                    403 -> it.showErrorCode(1)
                    else -> it.showErrorMessage("数据加载失败")
                }
            } else {
                e.printStackTrace()
                it.showErrorMessage("网络请求出错")
            }
            onFinish()
        }


    }

    /**
     * Receives each value that got past the code checks, and only while a view is present.
     */
    abstract fun onSuccess(value: T)


    /**
     * Runs after onError has shown its message, but not after a matched-code return or when the
     * view is null; onNext and onComplete never call it.
     */
    open fun onFinish() {

    }
}
