package mobi.garlavel.analytics.inner.json.properties

import co.`milavia`.bricks.DontObfuscate
import fu.c_2
import mobi.garlavel.analytics.inner.json.models.Error

/**
 * Wraps exactly one non-null Error. Built by AppsFlyerInviteErrorEvent.create.
 */
@DontObfuscate
data class AppsFlyerInviteErrorProperties(
    @c_2("error")
    val error: Error
)
