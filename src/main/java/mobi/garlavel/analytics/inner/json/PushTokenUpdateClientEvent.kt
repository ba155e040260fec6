package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.PushTokenUpdateClientProperties
import serialization.JsonFieldName

/**
 * One step of updating the push token.
 */
class PushTokenUpdateClientEvent(
    @JsonFieldName("properties")
    val properties: PushTokenUpdateClientProperties
) : InnerStatEvent()
