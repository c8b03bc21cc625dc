/*
 * Holds shared countdown state for the whole process. This covers the running timer, the last
 * days, hours and minutes left, the remaining milliseconds and a finished flag. Listeners are
 * added with += and removed with -=.
 */
package app.trial.countdown

import android.os.CountDownTimer

object Countdown {
    interface CountdownListener {
        fun onFinish()
        fun onTick(days: Int, hours: Int, minutes: Int)
    }

    var timer: CountDownTimer? = null

    var listeners: MutableList<CountdownListener> = mutableListOf()

    var days: Int = 0
    var hours: Int = 0
    var minutes: Int = 0
    var millisRemaining: Long = 0
    var finished: Boolean = false

    operator fun plusAssign(listener: CountdownListener) {
        listeners.add(listener)
    }

    operator fun minusAssign(listener: CountdownListener) {
        listeners.remove(listener)
    }
}
