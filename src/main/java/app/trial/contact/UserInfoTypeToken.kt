/*
 * Captures UserInfoBean as a Gson type token for parsing JSON.
 */
package app.trial.contact

import com.google.gson.reflect.TypeToken
import com.talravel.aihuo.mvp.login.model.UserInfoBean

internal class UserInfoTypeToken : TypeToken<UserInfoBean>()
