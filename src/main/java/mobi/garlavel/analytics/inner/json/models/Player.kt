package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * How far videos were watched, in percent, one entry per played video.
 */
data class Player(
    @JsonFieldName("percentages")
    val percentages: List<Int>
)
