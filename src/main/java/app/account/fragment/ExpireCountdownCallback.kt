/*
 * Renders the remaining membership time into AccountFragment's expiry text and progress bar on
 * each Countdown tick. Progress is the elapsed share of the whole period, read from
 * Countdown.millisRemaining, so a 30-day total with 6 days left gives 80.
 */
package app.account.fragment

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.text.SpannableBuilder
import app.trial.countdown.Countdown
import kotlinx.android.synthetic.main.fragment_account.*
import kotlin.math.roundToInt

class ExpireCountdownCallback(
    private val totalDays: Long,
    private val accountFragment: AccountFragment,
    private val totalMillis: Long
) : Countdown.CountdownListener {

    override fun onTick(days: Int, hours: Int, minutes: Int) {
        val builder = SpannableBuilder()

        // Zero parts are left out and hours 1–9 get a leading zero: days 3, hours 5 and totalDays
        // 30 give "3天05小时/30天".
        if (days > 0) {
            builder.append("$days")
            builder.append("天")
        }

        if (hours >= 10) {
            builder.append("$hours")
            builder.append("小时")
        } else if (hours > 0) {
            builder.append("0$hours")
            builder.append("小时")
        }

        builder.append("/")
        builder.appendWithSpans(
            totalDays.toString() + "天",
            RelativeSizeSpan(0.909f),
            ForegroundColorSpan(Color.parseColor("#B31A1A1A"))
        )
        accountFragment.mTvExpireTime.text = builder

        // elapsed share of the membership period, in percent
        accountFragment.mPbTime.progress =
            ((totalMillis - Countdown.millisRemaining) * 1.0f / totalMillis * 100).roundToInt()

    }

    override fun onFinish() {

    }
}
