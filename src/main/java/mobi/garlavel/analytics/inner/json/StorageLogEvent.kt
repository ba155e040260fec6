package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StorageProperties
import serialization.JsonFieldName

/**
 * Storage state of the device and of the app.
 */
class StorageLogEvent(
    @JsonFieldName("properties")
    val properties: StorageProperties
) : InnerStatEvent()
