/*
 * Login button handler. It reads the trimmed phone number and code and calls loginByPhoneCode. The
 * response passes through ResponseTransformer, then ResponseSuccessPredicate and LoginTokenMapper,
 * and reaches a ConfigResponseObserver that is registered with the presenter.
 */
package app.login.listener

import android.view.View
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.login.observer.LoginTokenMapper
import app.login.observer.ResponseSuccessPredicate
import app.login.observer.ConfigResponseObserver
import app.util.ResponseTransformer

class LoginClickListener(private val activity : LoginMainActivity) :View.OnClickListener {

    override fun onClick(v: View?) {
       activity.run {
           presenter.run {
               // No emptiness check here; blank fields are sent as empty strings.
               val phone = findViewById<CloseEditText>(R.id.mEtPhone).text.toString().trim()
               val code = findViewById<CloseEditText>(R.id.mEtCode).text.toString().trim()
               val request = mRepository.apiService.loginByPhoneCode(phone,code)
                   .compose(ResponseTransformer.INSTANCE).filter(ResponseSuccessPredicate(this))
                   .map(LoginTokenMapper.INSTANCE)
               val observer = ConfigResponseObserver(this, getView())
               request.subscribeWith(observer)
               addDisposable(observer)
           }
       }
    }
}
