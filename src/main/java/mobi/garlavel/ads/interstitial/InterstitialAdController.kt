package mobi.garlavel.ads.interstitial

import io.reactivex.Observable
import mobi.garlavel.interstitial.DefaultInterstitialAdListener

/**
 * Loads and shows the interstitial of one ad unit. init picks the ad unit and whether a loaded ad
 * is kept for later (and for how many minutes); tryLoadAdWithKeywords loads it with the header
 * bidding keywords and emits whether it is ready to be shown.
 */
interface InterstitialAdController {
    fun init(adUnitId: String, isCacheEnabled: Boolean, expirationTimeMinutes: Long)

    fun tryLoadAdWithKeywords(): Observable<Boolean>

    fun isReady(): Boolean

    /**
     * True when the ad was shown.
     */
    fun show(): Boolean

    /**
     * The load took too long and was given up.
     */
    fun onTimeout()

    fun addListener(listener: DefaultInterstitialAdListener)

    fun removeListener(listener: DefaultInterstitialAdListener)
}
