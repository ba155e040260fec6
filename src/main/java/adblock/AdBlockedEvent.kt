/*
 * Serialized as an inner stat event whose properties field wraps the advertiser list, each field
 * named by its JsonFieldName.
 */
package adblock

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * The advertisers whose ads were blocked.
 */
class AdBlockedEvent(
    @field:JsonFieldName("properties")
    val properties: AdBlockedProperties
) : InnerStatEvent()

data class AdBlockedProperties(
    @field:JsonFieldName("advertisers")
    val advertisers: List<String>
)
