/*
 * Builds the studio error event. Its properties pair a studio block that says where the error
 * happened with an error block for the server response.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Error
import mobi.garlavel.analytics.inner.json.properties.StudioErrorViewedProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * An error shown in the studio, with the server's response code and message when there was one.
 */
class StudioErrorViewedEvent(
    @JsonFieldName("properties")
    val properties: StudioErrorViewedProperties
) : InnerStatEvent() {

    companion object {
        /**
         * feedName becomes the studio screen and feedType its content source; responseCode and
         * responseMessage go into Error as given, nulls included.
         */
        @JvmStatic
        fun create(
            feedName: String?,
            feedType: String?,
            contentId: String?,
            sessionId: String?,
            responseCode: Int?,
            responseMessage: String?
        ) = StudioErrorViewedEvent(
            StudioErrorViewedProperties(
                StudioProperty(contentId = contentId, screen = feedName, contentSource = feedType, sessionId = sessionId),
                Error(responseCode, responseMessage)
            )
        )
    }
}
