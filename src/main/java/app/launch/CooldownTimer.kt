package app.launch

import e10.n_2
import i10.c_2
import rxutils.DisposableUtils
import timer.TimerClock
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * timeLeft is in milliseconds. pause() keeps the remainder, so a later start() resumes from it.
 */
abstract class CooldownTimer(private var timeLeft: Long) {

    private var timerSubscription: c_2? = null
    private var startedAtMillis: Long = 0L

    open fun onTick() {}

    open fun onTimeout() {}

    open fun onPause() {}

    fun start() {
        // Once expired, start() does nothing.
        if (!hasTimeLeft()) {
            return
        }

        startedAtMillis = TimerClock.elapsedRealtime()
        timerSubscription = n_2.F1(timeLeft, TimeUnit.MILLISECONDS, g20.a_2.a())
            .J0(h10.a_2.c())
            .c0 { onTick() }
            .U { onExpired() }
            .i1()
    }

    fun pause() {
        DisposableUtils.dispose(timerSubscription)
        timerSubscription = null

        if (hasTimeLeft()) {
            val elapsed = TimerClock.elapsedRealtime() - startedAtMillis
            // Clamped at zero: for example, 3000 ms left and 3500 ms elapsed gives 0.
            timeLeft = max(0L, timeLeft - elapsed)
        }
        onPause()
    }

    private fun onExpired() {
        timeLeft = 0L
        onTimeout()
    }

    fun hasTimeLeft(): Boolean = timeLeft > 0L
}
