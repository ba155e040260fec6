package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.time.StartProperty
import serialization.JsonFieldName

/**
 * How long the app took to start, stage by stage.
 */
class TimeToStartEvent(
    @JsonFieldName("properties")
    val properties: TimeToStartProperties
) : InnerStatEvent() {

    data class TimeToStartProperties(
        @JsonFieldName("start")
        val start: StartProperty
    )
}
