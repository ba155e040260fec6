/*
 * Groups a user description and custom properties, written under "user" and "custom"; both are
 * non-null.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.messenger.properties.User

data class ContextProperties(
    @SerializedName("user")
    val user: User,
    @SerializedName("custom")
    val customProperties: CustomProperties
)
