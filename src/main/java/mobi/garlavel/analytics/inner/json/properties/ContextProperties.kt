package mobi.garlavel.analytics.inner.json.properties

import fu.c_2
import user.UserProperty

/**
 * Both the user and custom parts are required, and neither may be null.
 */
data class ContextProperties(
    @c_2("user")
    val user: UserProperty,
    @c_2("custom")
    val customProperties: CustomProperties
)
