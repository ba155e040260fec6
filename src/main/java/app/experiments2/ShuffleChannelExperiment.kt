/*
 * Enables the shuffle channel only outside variant A and only while the premoderation config in
 * FeatureRegistry is enabled. The channel id comes from a parameter.
 */
package app.experiments2

import ads.config.FeatureRegistry
import mobi.garlavel.app.settings.entities.BaseExperiment

class ShuffleChannelExperiment(
) : BaseExperiment(
    "12_06_24_shuffle_channel"
) {
    val channelId by parameter("channel_id", "channel-shuffle")

    fun isExpEnabled(): Boolean {
        return !isVariantA() && FeatureRegistry.premoderationConfig.isEnabled
    }
}
