/*
 * Describes an offer feed tab and channel through three parameters, and decides whether the feed
 * is active.
 */
package app.experiments2

import ads.config.FeatureRegistry
import mobi.garlavel.app.settings.entities.BaseExperiment

class OfferFeedExperiment : BaseExperiment("2024_03_28_offer_feed") {
    val tagName by parameter("tab_name", "Old Days")
    val channelName by parameter("channel_name", "channel-old-days")
    val channelDays by parameter("channel_days", 3L)

    /**
     * This is recomputed on each read and needs both a non-A cohort and
     * FeatureRegistry.config.isEnabled.
     */
    val isOfferFeedActive get() = !isVariantA && FeatureRegistry.config.isEnabled
}
