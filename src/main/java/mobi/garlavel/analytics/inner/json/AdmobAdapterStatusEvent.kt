package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * The initialization status of one mediation adapter.
 */
class AdmobAdapterStatusEvent(
    @JsonFieldName("properties")
    val properties: AdmobAdapterStatusProperties
) : InnerStatEvent()
