/*
 * Sound state properties, where sound_on must be given while volume and silent_mode default to
 * null when omitted.
 */
package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

data class InterfaceProperty(
    @field:JsonFieldName("sound_on")
    val isSoundOn: Boolean,
    @field:JsonFieldName("volume")
    val volumeLevel: Int? = null,
    @field:JsonFieldName("silent_mode")
    val isSilentModeOn: Boolean? = null,
)
