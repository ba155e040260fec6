package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * Nests the adapter under the JSON key "adapter".
 */
data class AdmobAdapterStatusProperties(
    @JsonFieldName("adapter")
    val adapter: AdapterField
)
