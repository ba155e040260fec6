/*
 * Drives the interstitial-on-start loading screen. On attach it reads the timeout and cache
 * settings from the experiment, initialises the ad controller and exits if privacy consent is
 * missing. Each startAdLoading call requests an ad and stops waiting after the timeout, then
 * either shows the ad or leaves the screen. Once the ad is shown, a listener removes itself on the
 * first failure or shown callback and then leaves the screen. The exited flag is shared state:
 * after exit, later startAdLoading calls do nothing.
 */
package mobi.garlavel.interstitial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import co.`milavia`.bricks.rx.exSubscribe

import com.mopub.garlavel.MoPubErrorInfo
import com.mopub.mobileads.MoPubInterstitial

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import mobi.garlavel.ads.interstitial.InterstitialAdController
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnStartExperiment
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.privacy.PrivacyController

class InterstitialLoaderPresenter @Inject constructor(
    private val adController: InterstitialAdController,
    private val logsFacade: LogsFacade,
    private val navigationController: RootNavigationController,
    private val interstitialOnStartManager: InterstitialOnStartManager,
    private val privacyController: PrivacyController,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : BasePresenter() {

    /**
     * Stays 0 until a load is subscribed; reportLoadTime skips reporting while it is 0.
     */
    private var loadingStartTime: Long = 0
    private var exited: Boolean = false
    private var cacheEnabled: Boolean = false
    private var loadDisposable: Disposable? = null
    /**
     * Read once at construction, while timeout and cacheEnabled are read again on every attach.
     */
    private val logsEnabled : Boolean = experiment.isLogsEnabled

    private val handler = Handler(Looper.getMainLooper())
    /**
     * In milliseconds; 1000 applies only if startAdLoading runs before attach replaces it.
     */
    private var timeout = 1000L
    private val experiment : InterstitialOnStartExperiment
    get() = appExperimentsHelper.interstitialOnStartExperiment

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        timeout = experiment.getInterstitialLoadTimeout
        cacheEnabled = experiment.isCacheEnabled

        adController.init(
            experiment.getInterstitialMopubId,
            experiment.isCacheEnabled,
            experiment.expirationTimeMinutes
        )

        interstitialOnStartManager.onInterstitialLoadingStarted()

        privacyController.getPrivacyState()
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe({ state ->
                    val gdpr = state.gdpr
                    // Leaves only when GDPR applies and consent has not been given.
                    if (gdpr != null && gdpr.applicable && state.isApplicable && !state.isAccepted) {
                        exit(true)
                    }
                }).addDisposable()
    }

    override fun detach() {
        super.detach()
        // Drops a pending delayed exit posted by showAd, so it cannot run after detach.
        handler.removeCallbacksAndMessages(null)
    }

    fun exit(forceClearAd: Boolean) {
        exited = true
        if (forceClearAd) {
            interstitialOnStartManager.onInterstitialFinished(adController)
        }
        navigationController.removeScreensByKey(InterstitialLoaderFragment.TAG)
    }

    fun startAdLoading() {
        if (exited) {
            return
        }

        // first(false) turns an empty completion into not ready, and the timeout clock starts at
        // subscription. For example, with a 1000 ms timeout and no item by then, the error branch
        // runs with a TimeoutException.
        adController.tryLoadAdWithKeywords()
                .subscribeOn(AndroidSchedulers.mainThread())
                .first(false)
                .doOnSubscribe { _ -> loadingStartTime = System.currentTimeMillis() }
                .timeout(timeout, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .exSubscribe({ isReady ->
                    reportLoadTime()

                    if (isReady) {
                        showAd()
                    } else {
                        exit(true)
                    }
                }, { error ->
                    if (error is TimeoutException && !cacheEnabled) {
                        notifyTimeout()
                    }

                    reportLoadTime()
                    exit(!cacheEnabled)
                    interstitialOnStartManager.unfreeze()

                }).also { loadDisposable = it }.addDisposable()
    }

    fun onPause() {
        // Cancels the pending load; onResume later starts a fresh one unless exited is set.
        loadDisposable?.dispose()
    }

    private fun notifyTimeout() {
        adController.onTimeout()
    }

    private fun showAd() {
        if (adController.isReady() && adController.show()) {
            interstitialOnStartManager.onAdShown(adController)
            adController.addListener(object : DefaultInterstitialAdListener {

                override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorInfo: MoPubErrorInfo?) {
                    adController.removeListener(this)
                    exit(true)
                }

                override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
                    adController.removeListener(this)
                    // Leaves 400 ms after the ad reports shown, without clearing it.
                    handler.postDelayed({ exit(false) }, 400L)
                }

            })
        } else {
            exit(true)
        }
    }

    private fun reportLoadTime() {
        if (loadingStartTime != 0L && logsEnabled) {
            // For example, a start of 5000 and a current time of 5750 give 750 ms.
            val loadTime = System.currentTimeMillis() - loadingStartTime
            logsFacade.interstitialOnStartLoadTime(loadTime)
        }
    }
}
