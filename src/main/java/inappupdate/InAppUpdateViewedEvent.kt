package inappupdate

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * The in-app update prompt was shown; carries the update type (flexible or immediate).
 */
class InAppUpdateViewedEvent private constructor(
    @field:JsonFieldName("properties") private val properties: Properties
) : InnerStatEvent() {

    class Properties(@field:JsonFieldName("update_type") private val updateType: String?)

    companion object {
        @JvmStatic
        fun create(updateType: String?): InAppUpdateViewedEvent = InAppUpdateViewedEvent(Properties(updateType))
    }
}
