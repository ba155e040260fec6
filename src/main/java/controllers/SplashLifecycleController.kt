/*
 * Drives the splash through three timers on the activity's timers controller and one subscription
 * to the startup barrier. Leaving needs both startup done and the minimum show time passed, so
 * whichever comes last triggers it; onResume checks again. isLeft makes leaving happen at most
 * once. onStop and onDestroy skip their cleanup when onCreate never ran on this controller.
 */
package controllers

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.SoftAssert
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.Navigator
import mobi.garlavel.splash.SimpleSplashTimerListener
import mobi.garlavel.splash.SplashActivity

/**
 * Runs the launcher screen for its activity: shows the loading pulse after a delay, keeps the
 * screen at least its minimum time, lets the privacy dialog and the region chooser come up while
 * the app starts, reports a splash that takes too long or is left, and once the app's start is
 * done opens the screen the launch intent asks for (through the onboarding when it is due).
 */
class SplashLifecycleController(private val activity: SplashActivity) : ActivityLifecycleController {

    /**
     * Holds the barrier subscription until onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so onDestroy can pause and remove every timer this controller added.
     */
    private val timers = ArrayList<SimpleSplashTimerListener>()
    /**
     * Lets onStop and onDestroy skip teardown of things onCreate never set up.
     */
    private var isCreated = false
    /**
     * Together with isMinShowTimePassed, this is one of the two conditions leaveIfReady waits for.
     */
    private var isStartupDone = false
    private var isMinShowTimePassed = false
    /**
     * Set once on leaving; afterwards the delayed pulse stays hidden and leaveIfReady returns at
     * once.
     */
    private var isLeft = false

    override fun onCreate(savedInstanceState: Bundle?) {
        isCreated = true
        TimeToStartController.get().start(TimeGapType.SPLASH)
        activity.mOpenSourceController.drainIntent(activity.intent)
        activity.mDeeplinkTracker.track(activity)

        // checkNotNull throws if the activity has no content view yet.
        val splashView: View = checkNotNull(activity.findViewById(android.R.id.content))
        // A first launch passes an empty Bundle, so the presenter always gets a non-null state.
        activity.mSplashProgressPresenter.attach(splashView, savedInstanceState ?: Bundle())

        val timeoutProvider = activity.mSplashTimeoutProvider
        // The pulse appears only if the splash has not already left when the delay ends.
        addTimer(timeoutProvider.splashProgressShowDelay()) {
            if (!isLeft) {
                activity.mSplashProgressPresenter.setProgressVisibility(true)
            }
        }
        // For example, with a 1000 ms minimum, a startup done at 300 ms leaves at this timer,
        // while one done at 1500 ms leaves at the barrier's event.
        addTimer(timeoutProvider.minSplashShowTimeMillis()) {
            isMinShowTimePassed = true
            leaveIfReady()
        }
        // Logs whether startup had finished by then; nothing is logged while the barrier holds no
        // value.
        addTimer(timeoutProvider.splashTooLongAssertTime()) {
            activity.mSplashInitializingBarrier.value?.let { startup ->
                activity.mCommonAnalytics.logFrozenSplash(isStartupDone, startup)
            }
        }

        // Observed on the main thread because leaveIfReady starts activities and touches views.
        disposables.add(
            activity.mSplashInitializingBarrier.status()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isStartupDone = true
                    leaveIfReady()
                }, { error ->
                    // A failed start leaves the user on the splash screen; it is reported as frozen.
                    activity.mSplashInitializingBarrier.value?.let { startup ->
                        activity.mCommonAnalytics.logFrozenSplash(false, startup)
                    }
                    SoftAssert.fail(error)
                })
        )
    }

    override fun onStart() {
        activity.mTimeToStartLogger.onStart()
        activity.mPrivacyDialogController.bind()
        activity.mGetRegionController.onStart(activity)
        activity.mTimersController.start()
    }

    override fun onResume() {
        // Both conditions may already hold when the screen comes back, so the check runs again.
        leaveIfReady()
    }

    override fun onNewIntent(intent: Intent) {
        activity.mOpenSourceController.refreshIntent(intent)
        activity.mDeeplinkTracker.track(activity)
    }

    override fun onStop() {
        // Without onCreate there is nothing started to undo.
        if (!isCreated) {
            return
        }
        activity.mTimersController.stop()
        activity.mGetRegionController.onStop()
        activity.mPrivacyDialogController.unbind()
        // The stop counts for the time-to-start logger only while the splash has not been left.
        if (!isLeft) {
            activity.mTimeToStartLogger.onStop()
        }
    }

    override fun onDestroy() {
        if (!isCreated) {
            return
        }
        disposables.dispose()
        // Each timer is paused, removed from the shared timers controller, and then the list is
        // emptied.
        timers.forEach {
            it.pause()
            activity.mTimersController.removeTimer(it)
        }
        timers.clear()
        activity.mSplashProgressPresenter.detach()
        activity.mGetRegionController.onDestroy()
    }

    private fun addTimer(timeMillis: Long, onComplete: () -> Unit) {
        val timer = object : SimpleSplashTimerListener(timeMillis) {
            override fun doOnComplete() {
                onComplete()
            }
        }
        timers += timer
        // The timers controller runs its timers between start in onStart and stop in onStop.
        activity.mTimersController.addTimer(timer)
    }

    private fun leaveIfReady() {
        // Returns unless this is the first leave, startup is done, the minimum time has passed,
        // and the activity is not finishing.
        if (isLeft || !isStartupDone || !isMinShowTimePassed || activity.isFinishing) {
            return
        }
        // Set before anything else, so no call made during leaving can start it again.
        isLeft = true
        TimeToStartController.get().stop(TimeGapType.SPLASH)
        activity.mSplashProgressPresenter.setProgressVisibility(false)
        activity.mTimeToStartLogger.sendTimeStats()
        // Onboarding is given the menu intent to open afterwards and the splash finishes itself;
        // otherwise the start intent handler acts on the launch intent.
        if (activity.mOnboardingCriterion.shouldShowOnboarding()) {
            val menuIntent = Navigator.navigateToMenu(activity, activity.mRootMenuItemProvider.provideRootMainMenuItem())
            activity.startActivity(Navigator.navigateToOnboardingActivity(activity, menuIntent))
            activity.finish()
        } else {
            activity.mStartIntentHandler.processIntent(activity.intent)
        }
    }
}
