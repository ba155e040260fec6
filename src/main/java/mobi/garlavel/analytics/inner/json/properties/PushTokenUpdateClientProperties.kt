package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.PushToken
import serialization.JsonFieldName

/**
 * One step of a push token update: the token with its source, stage and result.
 */
data class PushTokenUpdateClientProperties(
    @JsonFieldName("push_token")
    val pushToken: PushToken
)
