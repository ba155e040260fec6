package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * Memory state in megabytes: the device total, and the free system memory and the memory the app
 * process used at each sample.
 */
data class Memory(
    @JsonFieldName("total_mb")
    val totalMb: Int,
    @JsonFieldName("available_mb")
    val availableMb: List<Int>,
    @JsonFieldName("used_process_mb")
    val usedProcessMb: List<Int>
)
