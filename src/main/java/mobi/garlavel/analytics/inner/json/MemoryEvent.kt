package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.MemoryProperties
import serialization.JsonFieldName

/**
 * Memory samples of a session.
 */
class MemoryEvent(
    @JsonFieldName("properties")
    val properties: MemoryProperties
) : InnerStatEvent()
