/*
 * Publishes each tick's remaining time into Countdown's shared fields and then notifies every
 * listener. On finish it notifies them before setting the finished flag.
 */
package app.trial.countdown

import android.os.CountDownTimer

class CountdownTimerImpl(
    millisInFuture: Long,
    countdownInterval: Long
) : CountDownTimer(millisInFuture, countdownInterval) {

    override fun onFinish() {
        Countdown.listeners.forEach { it.onFinish() }
        Countdown.finished = true
    }

    override fun onTick(millisUntilFinished: Long) {
        Countdown.millisRemaining = millisUntilFinished
        val totalMillis = millisUntilFinished
        // Example: 90,061,000 ms gives 1 day, 1 hour and 1 minute, and the leftover seconds are
        // dropped.
        val days = totalMillis / (24 * 60 * 60 * 1000)
        val hours = (totalMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
        val minutes = (totalMillis % (60 * 60 * 1000)) / (60 * 1000)

        Countdown.days = days.toInt()
        Countdown.hours = hours.toInt()
        Countdown.minutes = minutes.toInt()

        Countdown.listeners.forEach { it.onTick(Countdown.days, Countdown.hours, Countdown.minutes) }
    }
}
