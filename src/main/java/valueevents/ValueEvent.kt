package valueevents

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * An event whose one property is a value, under properties.value.value.
 */
class ValueEvent(
    @field:JsonFieldName("properties")
    val properties: ValueEventProperties
) : InnerStatEvent()

data class ValueEventProperties(
    @field:JsonFieldName("value")
    val value: ValueProperty
)

data class ValueProperty(
    @field:JsonFieldName("value")
    val value: String?
)
