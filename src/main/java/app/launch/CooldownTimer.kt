/*
 * Runs a pausable one-shot countdown. start schedules a single timer for the remaining
 * milliseconds on the computation scheduler and delivers ticks and expiry on the main thread.
 * pause cancels the timer and subtracts the time elapsed, so a later start resumes with whatever
 * is left.
 */
package app.launch

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import rxutils.DisposableUtils
import timer.TimerClock
import java.util.concurrent.TimeUnit
import kotlin.math.max

abstract class CooldownTimer(private var timeLeft: Long) {

    private var timerSubscription: Disposable? = null
    private var startedAtMillis: Long = 0L

    open fun onTick() {}

    open fun onTimeout() {}

    open fun onPause() {}

    fun start() {
        if (!hasTimeLeft()) {
            return
        }

        startedAtMillis = TimerClock.elapsedRealtime()
        timerSubscription = Observable.timer(timeLeft, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onTick() }
            .doOnComplete { onExpired() }
            .subscribe()
    }

    fun pause() {
        DisposableUtils.dispose(timerSubscription)
        timerSubscription = null

        if (hasTimeLeft()) {
            val elapsed = TimerClock.elapsedRealtime() - startedAtMillis
            // The result is clamped at zero. For example, 5000 left with 6200 elapsed gives 0,
            // after which start returns immediately.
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
