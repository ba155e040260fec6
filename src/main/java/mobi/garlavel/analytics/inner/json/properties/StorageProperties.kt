package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.Storage
import serialization.JsonFieldName

/**
 * Nests the storage model under the JSON key "storage".
 */
data class StorageProperties(
    @JsonFieldName("storage")
    val storage: Storage
)
