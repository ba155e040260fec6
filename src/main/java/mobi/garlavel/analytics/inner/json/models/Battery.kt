package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * Battery samples of a session: levels, the times they were taken and the charging flags, one
 * entry per sample in each list.
 */
data class Battery(
    @JsonFieldName("levels")
    val levels: List<Int>,
    @JsonFieldName("times")
    val times: List<Int>,
    @JsonFieldName("positives")
    val positives: List<Int>
)
