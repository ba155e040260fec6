package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.MemoryProperties
import serialization.JsonFieldName

/**
 * Memory state when the system asked the app to trim memory or ran low.
 */
class TrimMemoryEvent(
    @JsonFieldName("properties")
    val properties: MemoryProperties
) : InnerStatEvent()
