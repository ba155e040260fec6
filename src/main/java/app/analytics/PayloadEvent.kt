package app.analytics

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * An inner stat event whose properties are any data object, sent as it is; null sends none.
 */
class PayloadEvent<T>(
    @field:JsonFieldName("properties")
    val properties: T
) : InnerStatEvent()
