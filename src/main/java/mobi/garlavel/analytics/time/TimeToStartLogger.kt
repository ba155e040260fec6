/*
 * Reads start-up stage timers from the shared TimeToStartController and reports them through
 * InnerAnalytic, doing nothing unless TimeToStartState is enabled. onStop reports a splash-left
 * event with the times so far and pauses the timers, and onStart resumes them. sendTimeStats ends
 * the FULL timer, and the MODULES and BACKEND timers when they are not yet stopped. It then sends
 * the time-to-start event, resets every timer and sets the state to false. Both reporting methods
 * build their values the same way, with four gaps read through getGapTime.
 */
package mobi.garlavel.analytics.time

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import mobi.garlavel.analytics.answers.CommonAnalytics
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.splash.SplashInitializingBarrier
import javax.inject.Inject

class TimeToStartLogger @Inject constructor(
    private val innerAnalytic: InnerAnalytic,
    private val timeToStartState: TimeToStartState,
    private val commonAnalytics: CommonAnalytics,
    private val connectivityMonitor: ConnectivityMonitor,
    private val splashBarrier: SplashInitializingBarrier
) {

    fun onStart() {
        if (timeToStartState.isEnabled) {
            // Timers run from onStart until onStop has sent its report and pauses them, and only
            // while tracking is enabled.
            TimeToStartController.get().setTimersPaused(false)
        }
    }

    /**
     * Nothing is stopped here, so each value is the time measured up to this point. logLeaveSplash
     * runs only when the splash barrier holds a screen.
     */
    fun onStop() {
        if (timeToStartState.isEnabled) {
            val timerController = TimeToStartController.get()
            val totalTime = timerController.getTime(TimeGapType.FULL)
            val splashTime = timerController.getTime(TimeGapType.SPLASH)
            val modulesTime = timerController.getTime(TimeGapType.MODULES)
            val installationTime = timerController.getTime(TimeGapType.INSTALLATION)
            val backendDataTime = timerController.getTime(TimeGapType.BACKEND)
            val backendGvlTime = timerController.getTime(TimeGapType.GDPR)
            val getBackendGvlTime = timerController.getTime(TimeGapType.GVL)
            val getSecProviderTime = timerController.getTime(TimeGapType.SEC_PROVIDER)
            val getGeoIpTime = timerController.getTime(TimeGapType.GEO_IP)
            // These four gaps go through getGapTime, so each one becomes null while its timer
            // still reports started or when it reads 0. The values above are passed on exactly as
            // read.
            val backendPrivacyTime = getGapTime(TimeGapType.BACKEND_PRIVACY)
            val backendGeoIpTime = getGapTime(TimeGapType.BACKEND_GEO_IP)
            val backendSettingTime = getGapTime(TimeGapType.BACKEND_SETTINGS)
            val readsTimeMs = getGapTime(TimeGapType.READS_SYNC)
            val networkType = connectivityMonitor.networkName
            splashBarrier.value?.let { screenToShow ->
                commonAnalytics.logLeaveSplash(screenToShow)
            }
            // The arguments are positional, so their order must match the parameter order of
            // trackSplashScreenLeft.
            innerAnalytic.innerEvents().trackSplashScreenLeft(
                totalTime,
                modulesTime,
                installationTime,
                backendDataTime,
                splashTime,
                backendGvlTime,
                getBackendGvlTime,
                getGeoIpTime,
                getSecProviderTime,
                readsTimeMs,
                networkType,
                backendPrivacyTime,
                backendGeoIpTime,
                backendSettingTime
            )
            // Paused only after the values above were read, so the time spent in the background
            // is left out until onStart resumes the timers.
            timerController.setTimersPaused(true)
        }
    }

    fun sendTimeStats() {
        if (timeToStartState.isEnabled) {
            val timerController = TimeToStartController.get()
            // FULL is stopped unconditionally, while MODULES and BACKEND are stopped only when
            // isStopped reports false, which avoids a second stop call on a stage that already
            // ended.
            timerController.stop(TimeGapType.FULL)
            if (!timerController.isStopped(TimeGapType.MODULES)) {
                timerController.stop(TimeGapType.MODULES)
            }
            if (!timerController.isStopped(TimeGapType.BACKEND)) {
                timerController.stop(TimeGapType.BACKEND)
            }
            // Read after the stop calls, so FULL, MODULES and BACKEND carry their end values
            // rather than a running count.
            val totalTime = timerController.getTime(TimeGapType.FULL)
            val modulesTime = timerController.getTime(TimeGapType.MODULES)
            val installationTime = timerController.getTime(TimeGapType.INSTALLATION)
            val backendDataTime = timerController.getTime(TimeGapType.BACKEND)
            val splashTime = timerController.getTime(TimeGapType.SPLASH)
            val backendGvlTime = timerController.getTime(TimeGapType.GDPR)
            val getBackendGvlTime = timerController.getTime(TimeGapType.GVL)
            val getSecProviderTime = timerController.getTime(TimeGapType.SEC_PROVIDER)
            val getGeoIpTime = timerController.getTime(TimeGapType.GEO_IP)
            val backendPrivacyTime = getGapTime(TimeGapType.BACKEND_PRIVACY)
            val backendGeoIpTime = getGapTime(TimeGapType.BACKEND_GEO_IP)
            val backendSettingTime = getGapTime(TimeGapType.BACKEND_SETTINGS)

            val readsTimeMs = getGapTime(TimeGapType.READS_SYNC)
            val networkType = connectivityMonitor.networkName

            // The argument order matches the call in onStop, and it must match the parameter order
            // of trackTimeToStart.
            innerAnalytic.innerEvents().trackTimeToStart(
                totalTime,
                modulesTime,
                installationTime,
                backendDataTime,
                splashTime,
                backendGvlTime,
                getBackendGvlTime,
                getGeoIpTime,
                getSecProviderTime,
                readsTimeMs,
                networkType,
                backendPrivacyTime,
                backendGeoIpTime,
                backendSettingTime
            )
            // Runs only after the event has been built and sent, so resetting the timers cannot
            // zero the values being reported.
            timerController.resetAll()
            // Passes false to the same state object whose isEnabled check gates every public
            // method here.
            timeToStartState.setState(false)
        }
    }

    /**
     * Returns null while the gap's timer reports started, and also when the measured time is 0.
     * For example, a finished gap of 350 ms gives 350, while a gap that never ran and reads 0
     * gives null.
     */
    private fun getGapTime(gapType: TimeGapType, ): Long? {
        val timerController = TimeToStartController.get()
        return if (timerController.isStarted(gapType)) {
            null
        } else {
            timerController.getTime(gapType).takeIf { it != 0L }
        }
    }
}
