/*
 * Builds an app-leave analytics event: the constructor arguments go straight into one nested
 * properties object, serialized under "properties" with "leave" and "custom" children.
 */
package mobi.garlavel.analytics.inner.json.appleft

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.CustomProperty
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.inner.json.TriggerNum

class AppLeftEvent(
    @AppLeaveProperty.Companion.LeaveType type: String,
    @AppLeaveProperty.Companion.LeaveTo to: String,
    url: String?,
    triggerNum: TriggerNum? = null,
    customJson: String?
) :
    InnerStatEvent() {

    /**
     * Built once at construction and the only place the constructor arguments are kept; as a var
     * it can be replaced later.
     */
    @JsonFieldName("properties")
    var properties: AppEventProperties = AppEventProperties(
        appLeaveProperty = AppLeaveProperty(type, to, url, triggerNum?.trigger),
        customProperty = if (customJson != null) {
            CustomProperty(customJson)
        } else {
            null
        }
    )

    data class AppEventProperties(
        @JsonFieldName("leave")
        val appLeaveProperty: AppLeaveProperty,
        @JsonFieldName("custom")
        val customProperty: CustomProperty?
    )
}
