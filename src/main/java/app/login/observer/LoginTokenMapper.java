/*
 * RxJava mapping step that, for a login response carrying a result, stores the token and marks the
 * user as logged in, then passes the response through unchanged.
 */
package app.login.observer;

import app.ui.statusbar.CacheManager;
import app.ui.statusbar.DebugLog;

import com.talravel.aidata.common.frame.base.BaseResponse;
import com.talravel.aihuo.mvp.login.model.LoginResultBean;

import io.reactivex.functions.Function;

public final class LoginTokenMapper implements Function<BaseResponse<LoginResultBean>, BaseResponse<LoginResultBean>> {

    public static final LoginTokenMapper INSTANCE = new LoginTokenMapper();

    @Override
    public final BaseResponse<LoginResultBean> apply(BaseResponse<LoginResultBean> baseResponse) {
        LoginResultBean result = baseResponse.getResult();
        // With a null result nothing is cached and the response still flows on.
        if (result != null) {
            String token = result.getToken();
            if (token != null) {
                CacheManager<String> cacheManager = new CacheManager<>("token", "");
                cacheManager.setValue(null, token);
                DebugLog.INSTANCE.d("TOKEN====" + cacheManager.getValue(null));
            }
            // The login flag is set to true even when the token is null.
            new CacheManager<>("isLogin", Boolean.FALSE).setValue(null, Boolean.TRUE);
        }
        return baseResponse;
    }
}
