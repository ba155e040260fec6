/*
 * Analytics event that reports an AppsFlyer invite failure, with its payload written under the
 * "properties" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.inner.json.models.Error

data class AppsFlyerInviteErrorEvent(
    @SerializedName("properties")
    val properties: AppsFlyerInviteErrorProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(error: String) =
            AppsFlyerInviteErrorEvent(
                AppsFlyerInviteErrorProperties(
                    Error(
                        message = error
                    )
                )
            )
    }
}
