/*
 * Finds a ticker string in the app's A/B experiment settings and keeps it in a process-wide
 * holder. updateTicker first scans the enabled settings from GarlaVelAppExperimentsHelper. If none
 * matches, it falls back to the raw settings fetched from UnknownABExperimentsManager. The first
 * non-blank match wins. A setting matches only when its name contains "_ticker_" and its params
 * hold a String under a key spelled "ticker" in any letter case.
 */
package mobi.garlavel.social.share

import kotlin.jvm.JvmStatic
import kotlin.text.contains
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.utils.isEnabled

object ShareTickerHolder {

    @JvmStatic
    var ticker: String? = ""
        private set

    @JvmStatic
    fun updateTicker(
        unknownABExperimentsManager: UnknownABExperimentsManager,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) {
        // When neither source yields a ticker, the field becomes null and replaces its initial
        // empty string.
        ticker = findTickerInExperiments(appExperimentsHelper)
            ?: findTickerInRawSettings(unknownABExperimentsManager, appExperimentsHelper)
    }

    private fun findTickerInExperiments(helper: GarlaVelAppExperimentsHelper): String? {
        for ((name, setting) in helper.getSettings().entries) {
            if (!setting.isEnabled) continue
            val ticker = extractTicker(name, setting.params)
            if (!ticker.isNullOrBlank()) {
                return ticker
            }
        }
        return null
    }

    private fun findTickerInRawSettings(
        unknownABExperimentsManager: UnknownABExperimentsManager,
        helper: GarlaVelAppExperimentsHelper
    ): String? {
        for (rawSetting in unknownABExperimentsManager.fetch()) {
            val settingName = rawSetting.name
            val helperSetting = helper.getSettings()[settingName]
            val isEnabledInHelper = (helperSetting?.isEnabled == true)
            // A raw setting counts when it is enabled either in the raw fetch or in the helper's
            // map under the same name.
            val isEnabledInImmobile = rawSetting.isEnabled()
            if (!(isEnabledInImmobile || isEnabledInHelper)) continue
            val ticker = extractTicker(settingName, rawSetting.params)
            if (!ticker.isNullOrBlank()) {
                return ticker
            }
        }
        return null
    }

    private fun extractTicker(settingName: String, params: Map<String, Any>): String? {
        if (!containsTickerMarker(settingName)) return null

        // The first key equal to "ticker" in any case is used, so {"Ticker": "ABC"} gives "ABC". A
        // non-String value gives null, and the callers then move on to the next setting.
        return params.entries.firstOrNull { (key, _) ->
            key.equals("ticker", ignoreCase = true)
        }?.value as? String
    }

    private fun containsTickerMarker(settingName: String): Boolean {
        // The match is case-sensitive, so "promo_TICKER_x" does not qualify.
        return settingName.contains("_ticker_")
    }
}
