/*
 * Keys raw settings by name; building from a collection keeps the last setting for a repeated
 * name.
 */
package app.settings.raw

import serialization.JsonFieldName

/**
 * App settings snapshot.
 */
data class RawAppSettingsSnapshot(
    @field:JsonFieldName("appSettings") val appSettings: Map<String, RawAppSetting>
) {
    constructor(appSettings: Collection<RawAppSetting>) : this(appSettings.associateBy { it.name })
}
