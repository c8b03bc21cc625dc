package app.login.observer;

import app.ui.statusbar.CacheManager;
import app.ui.statusbar.DebugLog;

import com.talravel.aidata.common.frame.base.BaseResponse;
import com.talravel.aihuo.mvp.login.model.LoginResultBean;

import io.reactivex.functions.Function;

import kotlin.reflect.KProperty;

/**
 * Caches login state from a response, then passes the same response on.
 */
public final class LoginTokenMapper implements Function {

    public static final LoginTokenMapper INSTANCE = new LoginTokenMapper();

    @Override
    public final Object apply(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // When the result is null, nothing is cached.
        if (((LoginResultBean) baseResponse.getResult()) != null) {
            Object result = baseResponse.getResult();
            String token = ((LoginResultBean) result).getToken();
            // A null token leaves the cached token untouched.
            if (token != null) {
                CacheManager cacheManager = new CacheManager<>("token", "");
                KProperty<Object>[] delegatedProperties = LoginPresenter.delegatedProperties;
                cacheManager.setValue(delegatedProperties[0], token);
                DebugLog.log("TOKEN====" + (String) cacheManager.getValue(delegatedProperties[0]));
            }
            // The login flag is set true whenever a result exists, even if it has no token.
            new CacheManager<>("isLogin", Boolean.FALSE).setValue(LoginPresenter.delegatedProperties[1], Boolean.TRUE);
        }
        return baseResponse;
    }
}
