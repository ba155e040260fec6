/*
 * Minute-based geo banner settings whose extension properties convert them to milliseconds.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class GeoBannerParams : GarlaVelTypedAppSetting("android_geo_banner_freq", true) {

    val defaultFreqArray = listOf<Long>(720, 1440, 2880)

    /**
     * The default is the list's toString, "[720, 1440, 2880]", which the extension parser reads
     * back as JSON.
     */
    val freqRawArray by parameter("freq", defaultFreqArray.toString())
    val disableTimeout by parameter("disable_timeout", 7200L)
}
