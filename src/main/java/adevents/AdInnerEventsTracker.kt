/*
 * Builds an ordered property map for each call and hands it to the inner analytics sender under
 * one of two event names. Both methods share experimentsOf, so every event carries the running
 * experiments as a name-to-params map. Null arguments stay in the map as null values rather than
 * being left out.
 */
package adevents

import app.analytics.InnerAnalyticsSender
import app.analytics.PayloadEvent
import co.`milavia`.app_settings.entities.RawAppSetting

/**
 * Sends the inner analytics events of shown ads: what an ad earned, or that its revenue could not
 * be taken as it came. The running experiments go with each event, by name with their parameters.
 */
class AdInnerEventsTracker(
    private val sender: InnerAnalyticsSender,
) {

    fun trackRevenue(
        adFormat: String?,
        tierName: String?,
        revenue: Double,
        grossRevenue: Double?,
        bidFloor: Double? = null,
        secondBidFloor: Double? = null,
        experiments: Collection<RawAppSetting> = emptyList(),
        placement: String? = null,
        cpm: Double? = null,
        position: Int? = null,
    ) {
        // Insertion order fixes the key order, so cpm comes before placement even though the
        // parameters list them the other way round.
        val properties = linkedMapOf<String, Any?>(
            "ad_format" to adFormat,
            "tier_name" to tierName,
            "revenue" to revenue,
            "gross_revenue" to grossRevenue,
            "bid_floor" to bidFloor,
            "second_bid_floor" to secondBidFloor,
            "cpm" to cpm,
            "placement" to placement,
            "position" to position,
            "experiments" to experimentsOf(experiments),
        )
        sender.send(PayloadEvent(properties), EVENT_REVENUE)
    }

    fun trackInvalidRevenue(
        adFormat: String?,
        precisionType: String,
        tierName: String?,
        revenue: Double?,
        experiments: Collection<RawAppSetting> = emptyList(),
        placement: String? = null,
    ) {
        // Here precision_type is required and revenue may be null, the reverse of trackRevenue,
        // where revenue is a plain Double.
        val properties = linkedMapOf<String, Any?>(
            "ad_format" to adFormat,
            "precision_type" to precisionType,
            "tier_name" to tierName,
            "revenue" to revenue,
            "placement" to placement,
            "experiments" to experimentsOf(experiments),
        )
        sender.send(PayloadEvent(properties), EVENT_INVALID_REVENUE)
    }

    /**
     * If two experiments share a name, the later one's params win; an empty collection gives an
     * empty map, so the experiments key is still present.
     */
    private fun experimentsOf(experiments: Collection<RawAppSetting>): Map<String, Map<String, Any>> =
        experiments.associate { it.name to it.params }

    private companion object {
        const val EVENT_REVENUE = "Ad Revenue"
        const val EVENT_INVALID_REVENUE = "Ad Revenue Invalid"
    }
}
