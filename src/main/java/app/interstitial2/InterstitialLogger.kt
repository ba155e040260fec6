/*
 * Writes breadcrumb lines about interstitial ad events to the crash reporter. The events covered
 * are loading, result, display, user interaction, retries and resets. Every method tags its line
 * with the same constant, and most add the placement string so events from different ad slots can
 * be told apart. The class holds no state and performs no action besides logging, so callers may
 * invoke these methods in any order and as often as events occur.
 */
package app.interstitial2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import adsmodel.AdsState
import crash.CrashReporter

internal class InterstitialLogger {

    companion object {

        /**
         * A single shared tag lets every interstitial breadcrumb be filtered together in crash
         * reports.
         */
        private const val TAG = "InterstitialAction"
    }

    /**
     * Only the action from the viewed state goes into the message; other fields of the state are
     * not logged.
     */
    fun logViewed(viewedAds: AdsState.AdsViewed) {
        CrashReporter.tag(TAG).log("${viewedAds.action} Interstitial был просмотрен, выполнение действий и анимации")
    }

    fun logShowFailed(placement: String, adError: AdError) {
        CrashReporter.tag(TAG).log("Не удалось показать интерстишел $adError, placement = $placement")
    }

    fun logShown(placement: String) {
        CrashReporter.tag(TAG).log("Показ интерстишела, placement = $placement")
    }

    fun logClick(placement: String) {
        CrashReporter.tag(TAG).log("Клик по интерстишелу, placement = $placement")
    }

    fun logLoaded(interstitialAd: InterstitialAd, placement: String) {
        // The escaped dollar sign prints a literal "$" before the mediation adapter class name, so
        // a class name X appears as "tierName = $X".
        CrashReporter.tag(TAG).log("Загрузили интерстишел, положили в кеш ${interstitialAd.responseInfo.responseId} , placement = $placement, tierName = \$${interstitialAd.responseInfo.mediationAdapterClassName}")

        // Writes one separator line plus four field lines per adapter response, so a response
        // listing three adapters produces 1 + 3 × 5 = 16 log calls after the summary line.
        interstitialAd.responseInfo.adapterResponses.forEach {
            CrashReporter.tag(TAG).log("Адаптер #########: ")
            CrashReporter.tag(TAG).log("    adapterClassName: ${it.adapterClassName}")
            CrashReporter.tag(TAG).log("    credentials: ${it.credentials}")
            CrashReporter.tag(TAG).log("    latencyMillis: ${it.latencyMillis}")
            CrashReporter.tag(TAG).log("    adError: ${it.adError}")
        }
    }

    fun logLoadFailed(placement: String, loadAdError: LoadAdError) {
        CrashReporter.tag(TAG).log("Не удалось загрузить интерстишел $loadAdError, placement = $placement")
    }

    fun logImpression(placement: String) {
        CrashReporter.tag(TAG).log("Импрешен по интерстишелу, placement = $placement")
    }

    fun logPaidEvent(placement: String) {
        CrashReporter.tag(TAG).log("onPaidEvent, placement = $placement")
    }

    /**
     * Reports a load that ended by timeout rather than by an ad error, so no error object is
     * included.
     */
    fun logTimeout(placement: String) {
        CrashReporter.tag(TAG).log("Не удалось загрузить интерстишел таймаут, placement = $placement")

    }

    /**
     * Logs the action from the clicked state; the interstitial may still go unshown if it has not
     * loaded.
     */
    fun logActionClicked(actionClicked: AdsState.ActionClicked) {
        CrashReporter.tag(TAG).log("Нажата ${actionClicked.action} button, попытка показать interstitial")
    }

    fun logNotLoaded() {
        CrashReporter.tag(TAG).log("Interstitial ещё не загружен, выполнить нажатое действие")
    }

    fun logLoading(placement: String) {
        CrashReporter.tag(TAG).log("Начали грузить интерстешел, placement = $placement")
    }

    fun logReset() {
        CrashReporter.tag(TAG).log("Сброс Showed значений в исходнее состояние")
    }

    /**
     * The delay is printed as a bare number with no unit attached.
     */
    fun logRetry(retryDelay: Long) {
        CrashReporter.tag(TAG).log("Следующая попытка загрузки через $retryDelay")
    }
}
