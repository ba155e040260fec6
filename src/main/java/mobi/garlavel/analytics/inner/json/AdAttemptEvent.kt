package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.AdAttemptProperties
import serialization.JsonFieldName

/**
 * One ad load attempt and how it ended.
 */
class AdAttemptEvent(
    @JsonFieldName("properties")
    val properties: AdAttemptProperties
) : InnerStatEvent()
