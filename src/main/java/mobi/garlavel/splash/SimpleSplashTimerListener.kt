/*
 * Runs a pausable countdown that calls doOnStart when its timer is subscribed and doOnComplete on
 * the main thread once the remaining time runs out. resume schedules one RxJava timer for timeLeft
 * and records when it began. pause disposes that timer and subtracts the time it ran, so
 * pause/resume cycles spend a single budget. When timeLeft reaches zero the listener is inactive
 * and resume does nothing.
 */
package mobi.garlavel.splash

import androidx.annotation.CallSuper
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import mobi.garlavel.analytics.time.SystemTimeProvider

abstract class SimpleSplashTimerListener @JvmOverloads constructor(
    private var timeLeft: Long,
    private val timeProvider: SystemTimeProvider = SystemTimeProvider()
) {

    private var timerSubscription: Disposable? = null
    /**
     * Elapsed-realtime reading taken at the last resume, which pause uses to charge the time run.
     */
    private var resumedAtMillis: Long = 0

    open fun doOnStart() {}

    open fun doOnStop() {}

    open fun doOnComplete() {}

    private fun onTimerSubscribed(disposable: Disposable) {
        doOnStart()
    }

    private fun onTimerCompleted() {
        setTimeLeftMillis(0)
        doOnComplete()
    }

    protected fun setTimeLeftMillis(timeLeftMillis: Long) {
        this.timeLeft = timeLeftMillis
    }

    fun isActive(): Boolean = timeLeft > 0

    /**
     * Only a timer that was running reduces timeLeft, so a second pause changes nothing; doOnStop
     * is still called. Example: timeLeft 5000, paused 1200 ms after resume, leaves 3800, clamped
     * at 0.
     */
    fun pause() {
        val wasRunning = timerSubscription != null
        timerSubscription.safeDispose()
        timerSubscription = null

        if (wasRunning && isActive()) {
            val timeSinceResume = timeProvider.elapsedRealtime() - resumedAtMillis
            timeLeft = Math.max(0L, timeLeft - timeSinceResume)
        }

        doOnStop()
    }

    @CallSuper
    fun resume() {
        // An expired timer stays expired, and no timer is scheduled for it. A running timer is kept.
        if (!isActive() || timerSubscription != null) {
            return
        }

        resumedAtMillis = timeProvider.elapsedRealtime()
        // The delay ticks on the computation scheduler, and the completion is delivered on the
        // main thread.
        timerSubscription = Observable.timer(timeLeft, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onTimerSubscribed)
            .doOnComplete(::onTimerCompleted)
            .subscribe()
    }
}
