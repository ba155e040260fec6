package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * Nests the SDK timing under the JSON key "sdk".
 */
data class SdkInitializationTimeProperties(
    @JsonFieldName("sdk")
    val sdk: SdkProperty
)
