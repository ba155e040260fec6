package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.PushTokenCreateClientProperties
import serialization.JsonFieldName

/**
 * A push token created on the client.
 */
class PushTokenCreateClientEvent(
    @JsonFieldName("properties")
    val properties: PushTokenCreateClientProperties
) : InnerStatEvent()
