/*
 * Wraps one Memory value under the "memory" key, and as a data class it compares by value.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.models.Memory

data class MemoryProperties(
    @field:JsonFieldName("memory")
    val memory: Memory
)
