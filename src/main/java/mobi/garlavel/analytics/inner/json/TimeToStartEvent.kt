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

    /**
     * start is the launch timing as its sender measured it: a [StartProperty] or the stage layout
     * of [util.timer.TimeToStartProperties].
     */
    data class TimeToStartProperties(
        @JsonFieldName("start")
        val start: Any
    )
}
