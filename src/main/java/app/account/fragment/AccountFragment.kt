/*
 * Shows the signed-in user's account page. It pads the root below the status bar, sets the status
 * and expiry groups from the stored isShow flag, wires three click listeners, and fills the
 * avatar, name and plan label from the cached user JSON. When the plan has a changeRuleId and has
 * not ended, it registers an ExpireCountdownCallback with the shared Countdown and restarts
 * Countdown's single timer from the remaining milliseconds, so each tick redraws the expiry text
 * and progress bar. onDestroyView removes that callback again.
 */
package app.account.fragment

import android.view.View
import app.trial.countdown.Countdown
import app.trial.countdown.CountdownTimerImpl
import app.ui.base.BaseFragment
import app.ui.statusbar.CacheManager
import app.ui.statusbar.GsonConfig
import app.ui.statusbar.PreferenceProperty
import app.ui.statusbar.StatusBarUtils
import app.util.CircleCropTransform
import app.util.toTm
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talravel.aihuo.App
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.login.model.UserInfoBean
import kotlinx.android.synthetic.main.fragment_account.*
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AccountFragment : BaseFragment() {

    /**
     * Kept so onDestroyView can remove the same listener from Countdown; it stays null when there
     * is no active plan or the plan has already expired.
     */
    private var expireCallback: Countdown.CountdownListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun initData() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(App.instance)
        // Top padding equal to the status bar height keeps the content from drawing under the
        // status bar.
        mClRoot.setPadding(0, statusBarHeight, 0, 0)

        val isShow by PreferenceProperty("isShow", false)
        if (isShow) {
            mAccountStatusGroup.visibility = View.VISIBLE
        } else {
            // When isShow is false the expiry group is hidden here as well, before the user's plan
            // is even looked at.
            mAccountStatusGroup.visibility = View.GONE
            mExpireTimeGroup.visibility = View.GONE
        }

        mTvContactUs.setOnClickListener(ContractUsRedirectListener(this))

        mLlContractUs.setOnClickListener(ContractUsOpenListener(this))

        mLlSetting.setOnClickListener(OpenSettingListener(this))

        val userInfoJson by CacheManager<String?>("user_info", "")

        // Any RuntimeException while parsing leaves user null, which skips the whole profile
        // section below.
        val user: UserInfoBean? = try {
            GsonConfig.gson.fromJson<UserInfoBean>(userInfoJson, UserInfoTypeToken().type)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }

        user?.let { userInfoBean ->
            mIvAvatar.apply {

                val url = userInfoBean.avatar
                // A null or blank URL falls back to the bundled avatar; a remote URL is loaded as
                // a circle-cropped bitmap.
                if (url.isNullOrBlank()) {
                    Glide.with(this@AccountFragment).load(R.drawable.avatar).into(this)
                } else {
                    Glide.with(this@AccountFragment)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(CircleCropTransform()))
                        .into(this)
                }
            }

            // A blank name shows the phone instead, so name " " with phone p shows p; a null name
            // leaves the text null.
            mTvName.text = userInfoBean.name?.let {
                if (it.isBlank()) {
                    userInfoBean.phone
                } else it
            }

            userInfoBean.mealAuth.let {
                // No plan gets one fixed label, changeRuleId 120001 another, and any other id
                // shows the plan's basicMealName.
                ivVipType.text = when (it?.changeRuleId) {
                    null -> "未开通"
                    120001 -> "免费会员"
                    else -> it?.basicMealName
                }

                val isShow by PreferenceProperty("isShow", false)
                // The expiry group is visible only when a plan exists and isShow is true.
                mExpireTimeGroup.visibility = if (null == it?.changeRuleId || !isShow) {
                    View.GONE
                } else View.VISIBLE

                // The plan is passed on only when changeRuleId is set, so the countdown setup
                // below runs for active plans only.
                if (null != it?.changeRuleId) it
                else null
            }?.also {

                val startDays = it.serviceStartTime

                val endDays = it.serviceEndTime

                val now = Calendar.getInstance(Locale.CHINA).apply {
                    time = Date()
                }
                val expirationCalendar = Calendar.getInstance(Locale.CHINA).apply {
                    timeInMillis = endDays.toTm()
                }

                val remainingTime = expirationCalendar.timeInMillis.minus(now.timeInMillis)
                val totalTime = endDays.toTm() - startDays.toTm()
                // Integer division truncates, so a span of 30.5 days gives totalDays 30.
                val totalDays = totalTime / (1000 * 60 * 60 * 24)
                // An already expired plan stops here, so no callback is registered and the shared
                // timer is left as it was.
                if (remainingTime < 0) {
                    return@also
                }

                expireCallback = ExpireCountdownCallback(totalDays, this, totalTime).also {
                    Countdown += it
                }

                // restart the shared countdown from the remaining time
                Countdown.timer?.cancel()
                Countdown.timer = null
                // ExpireCountdownCallback reads millisRemaining to compute progress, so it is
                // seeded before the new timer starts.
                Countdown.millisRemaining = remainingTime
                Countdown.timer = CountdownTimerImpl(remainingTime, 720000L)
                Countdown.timer?.start()

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering keeps Countdown from calling into this fragment's views after they are
        // destroyed.
        expireCallback?.also {
            Countdown -= it
        }
    }
}
