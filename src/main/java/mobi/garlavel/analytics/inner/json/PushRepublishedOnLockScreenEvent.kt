/*
 * Maps a PushAnalyticsData into a lock-screen republish event: of copies selected data fields into
 * a PushProperty and wraps it in PushRepublishedOnLockScreenProperties. The @field: target pins
 * JsonFieldName to the backing field, whatever targets the annotation itself allows.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.analytics.inner.json.properties.PushProperty
import mobi.garlavel.analytics.inner.json.properties.PushRepublishedOnLockScreenProperties
import serialization.JsonFieldName

/**
 * A push was republished on the lock screen.
 */
class PushRepublishedOnLockScreenEvent(
    @field:JsonFieldName("properties")
    val properties: PushRepublishedOnLockScreenProperties
) : InnerStatEvent() {

    companion object {
        /**
         * PushProperty takes sixteen positional arguments; the 1st, 4th, 11th and 14th are always
         * null here, and channelName and channelId sit apart with a null between them, so a
         * reordered argument list compiles and sends wrong values.
         */
        @JvmStatic
        fun of(data: PushAnalyticsData): PushRepublishedOnLockScreenEvent = PushRepublishedOnLockScreenEvent(
            PushRepublishedOnLockScreenProperties(
                PushProperty(
                    null, data.typeId, data.text, null, data.contentId, data.cause, data.featuredShowAt,
                    data.issueId, data.issueType, data.title, null, data.isFullscreen, data.channelName, null,
                    data.channelId, data.visualType
                )
            )
        )
    }
}
