/*
 * Collects VAST header-bidding parameters, including player size, price mapping, bid lifetime and
 * a URL template with extra URL parameters, each seeded from an ExtendedAdSettings value. The
 * isEnabled override combines a separate activated parameter with the settings flag and the
 * base-class flag. Setting activated to false therefore disables the feature whatever the other
 * two say.
 */
package mobi.garlavel.app.features.params

import ads.config.ExtendedAdSettings
import lanmelia.LanmeLiaFeature
import mobi.garlavel.app.settings.entities.FeatureParams

class AmazonVastHeaderBiddingParams(
    private val default: ExtendedAdSettings
) : FeatureParams(
    name = LanmeLiaFeature.amazonVast(),
    isEnabled = default.isEnabled
) {

    val activated by parameter(ACTIVATED, true)
    val appId by parameter(APP_ID, default.secondaryKey)
    val slotId by parameter(SLOT_ID, default.primaryKey)
    val playerHeight by parameter(PLAYER_HEIGHT, default.cacheTtl)
    val playerWidth by parameter(PLAYER_WIDTH, default.size)
    val priceMappingString by parameter(PRICE_MAPPING, default.targetingData)
    val bidLifeTimeMillis by parameter(BID_LIFETIME, default.timeoutMillis)
    val vastUrl by parameter(VAST_DEFAULT_URL, default.urlTemplate)
    val vastUrlParams by parameter(VAST_URL_PARAMS, default.keyPrefixes)

    override val isEnabled: Boolean
        get() = activated && (default.isEnabled || super.isEnabled)

    /**
     * ACTIVATED through BID_LIFETIME repeat the key strings of the other header-bidding params
     * classes, which are told apart by their feature name.
     */
    companion object {
        const val ACTIVATED = "activated"
        const val APP_ID = "app_id"
        const val SLOT_ID = "slot_id"
        const val PLAYER_HEIGHT = "player_height"
        const val PLAYER_WIDTH = "player_width"
        const val PRICE_MAPPING = "price_mapping"
        const val BID_LIFETIME = "bid_lifetime"
        const val VAST_DEFAULT_URL = "vast_default_url"
        const val VAST_URL_PARAMS = "vast_url_params"
    }
}
