package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.InstallationData
import mobi.garlavel.analytics.inner.json.models.PushToken
import serialization.JsonFieldName

/**
 * A push token the client created, with the installation it was created for.
 */
data class PushTokenCreateClientProperties(
    @JsonFieldName("push_token")
    val pushToken: PushToken,
    @JsonFieldName("installation")
    val installation: InstallationData
)
