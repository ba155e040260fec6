package mobi.garlavel.ads.interstitial

import android.os.SystemClock
import com.mopub.garlavel.MoPubErrorInfo
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.ActivityManager
import mobi.garlavel.interstitial.DefaultInterstitialAdListener

/**
 * Loads and shows the interstitial of one MoPub ad unit, app-wide: a load goes to the activity
 * shown at the time, and without one it ends with no ad. With the cache on, a
 * loaded ad is kept until it is shown or its expiration time (in minutes, none when negative) has
 * passed; with the cache off, an ad that took too long is dropped. The listeners hear every event
 * of the ad.
 */
class InterstitialAdControllerImpl @Inject constructor(
    private val activityManager: ActivityManager,
) : InterstitialAdController {

    private val listeners = LinkedHashSet<DefaultInterstitialAdListener>()
    private var interstitial: MoPubInterstitial? = null
    private var adUnitId: String = ""
    private var isCacheEnabled = false
    private var expirationTimeMinutes = -1L
    private var loadedAtMillis = 0L
    private var loadCallbacks: ((Boolean) -> Unit)? = null

    private val adListener = object : MoPubInterstitial.InterstitialAdListener {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
            loadedAtMillis = SystemClock.uptimeMillis()
            listeners.toList().forEach { it.onInterstitialLoaded(interstitial) }
            finishLoad(true)
        }

        override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {
            listeners.toList().forEach { it.onInterstitialFailed(interstitial, MoPubErrorInfo(errorCode)) }
            finishLoad(false)
        }

        override fun onInterstitialShown(interstitial: MoPubInterstitial) {
            listeners.toList().forEach { it.onInterstitialShown(interstitial) }
        }

        override fun onInterstitialClicked(interstitial: MoPubInterstitial) {
            listeners.toList().forEach { it.onInterstitialClicked(interstitial) }
        }

        override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
            listeners.toList().forEach { it.onInterstitialDismissed(interstitial) }
            destroyInterstitial()
        }
    }

    override fun init(adUnitId: String, isCacheEnabled: Boolean, expirationTimeMinutes: Long) {
        if (this.adUnitId != adUnitId) {
            destroyInterstitial()
        }
        this.adUnitId = adUnitId
        this.isCacheEnabled = isCacheEnabled
        this.expirationTimeMinutes = expirationTimeMinutes
    }

    /**
     * Emits true at once for a ready ad that has not expired; otherwise starts a load and emits
     * whether it ended with an ad.
     */
    override fun tryLoadAdWithKeywords(): Observable<Boolean> {
        if (isReady()) {
            listeners.toList().forEach { it.onInterstitialAlreadyLoaded(interstitial) }
            return Observable.just(true)
        }
        destroyInterstitial()
        val activity = activityManager.currentActivity
        if (adUnitId.isEmpty() || activity == null) {
            return Observable.just(false)
        }
        return Observable.create { emitter ->
            loadCallbacks = { isLoaded ->
                emitter.onNext(isLoaded)
                emitter.onComplete()
            }
            emitter.setCancellable { loadCallbacks = null }
            val newInterstitial = MoPubInterstitial(activity, adUnitId)
            newInterstitial.setInterstitialAdListener(adListener)
            interstitial = newInterstitial
            listeners.toList().forEach { it.onInterstitialRequested(newInterstitial) }
            newInterstitial.load()
        }
    }

    override fun isReady(): Boolean = interstitial?.isReady == true && !isExpired()

    override fun show(): Boolean = isReady() && interstitial?.show() == true

    override fun onTimeout() {
        if (!isCacheEnabled) {
            destroyInterstitial()
        }
    }

    override fun addListener(listener: DefaultInterstitialAdListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DefaultInterstitialAdListener) {
        listeners.remove(listener)
    }

    private fun isExpired(): Boolean {
        if (expirationTimeMinutes < 0 || loadedAtMillis == 0L) return false
        return SystemClock.uptimeMillis() - loadedAtMillis > TimeUnit.MINUTES.toMillis(expirationTimeMinutes)
    }

    private fun finishLoad(isLoaded: Boolean) {
        val callbacks = loadCallbacks
        loadCallbacks = null
        callbacks?.invoke(isLoaded)
    }

    private fun destroyInterstitial() {
        interstitial?.destroy()
        interstitial = null
        loadedAtMillis = 0L
        finishLoad(false)
    }
}
