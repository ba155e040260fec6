package mobi.garlavel.splash

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Holds the splash screen's countdowns so that a screen shown over the splash (the region chooser,
 * a privacy dialog) can pause them all while it is up and resume them when it goes.
 */
@ActivityScope
class SplashTimersController @Inject constructor() {

    private val timers = mutableListOf<SimpleSplashTimerListener>()
    private var isStopped = false

    /**
     * A timer added while the others run starts at once.
     */
    fun addTimer(timer: SimpleSplashTimerListener) {
        timers += timer
        if (!isStopped) {
            timer.resume()
        }
    }

    fun removeTimer(timer: SimpleSplashTimerListener) {
        timers -= timer
    }

    fun start() {
        isStopped = false
        timers.toList().forEach { it.resume() }
    }

    fun stop() {
        isStopped = true
        timers.toList().forEach { it.pause() }
    }
}
