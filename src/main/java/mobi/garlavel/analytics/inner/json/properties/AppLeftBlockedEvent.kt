/*
 * Builds an analytics event for a blocked app-leave redirect, written by Gson under the
 * "properties" key. The constructor arguments are turned into a nested properties object once, at
 * construction, with a required "leave" entry and an optional "custom" entry.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.CustomProperty
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.inner.json.TriggerNum
import mobi.garlavel.analytics.inner.json.appleft.AppLeaveProperty

class AppLeftBlockedEvent(
    to: String,
    url: String?,
    triggerNum: TriggerNum,
    adCustomJson: String?
) : InnerStatEvent() {

    @SerializedName("properties")
    var properties = AppLeftBlockedProperties(
        appLeaveProperty = AppLeaveProperty("redirect", to, url, triggerNum.trigger),
        customProperty = if (adCustomJson != null) CustomProperty(adCustomJson) else null
    )

    data class AppLeftBlockedProperties(
        @SerializedName("leave")
        val appLeaveProperty: AppLeaveProperty,
        @SerializedName("custom")
        val customProperty: CustomProperty?
    )
}
