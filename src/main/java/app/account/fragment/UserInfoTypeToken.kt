/*
 * Gives Gson the UserInfoBean type that AccountFragment passes to fromJson.
 */
package app.account.fragment

import com.google.gson.reflect.TypeToken
import com.talravel.aihuo.mvp.login.model.UserInfoBean

class UserInfoTypeToken : TypeToken<UserInfoBean>()
