/*
 * Records the showProduct answer in the "isShow" preference, writing false when the request
 * finishes and the response outcome on success.
 */
package app.login.observer

import app.ui.base.ApiObserver
import app.ui.lifecycle.callback.VisibilityCallback
import app.ui.statusbar.PreferenceProperty
import com.talravel.aidata.common.frame.base.BaseResponse

class ShowStatusObserver(view: VisibilityCallback?) : ApiObserver<BaseResponse<Boolean>>(view, true) {

    override fun onFinish() {
        var isShow by PreferenceProperty("isShow", false)
        isShow = false
    }

    override fun onSuccess(data: BaseResponse<Boolean>) {
        var isShow by PreferenceProperty("isShow", false)
        // The value is true only when success is true and result is true; a null result counts as
        // false.
        isShow = data.success == true && (data.result ?: false)
    }

}
