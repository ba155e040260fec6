/*
 * Builds the time-zone update event, which serializes the given string as
 * properties.time_zone.value.
 */
package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * The device time zone sent to the backend, as given.
 */
class TimeZoneUpdatedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("time_zone")
        val timeZone: TimeZone
    )

    data class TimeZone(
        @JsonFieldName("value")
        val value: String?
    )

    companion object {
        /**
         * Wraps value first in TimeZone and then in Properties; a null value is kept as null.
         */
        @JvmStatic
        fun init(value: String?): TimeZoneUpdatedEvent = TimeZoneUpdatedEvent(Properties(TimeZone(value)))
    }
}
