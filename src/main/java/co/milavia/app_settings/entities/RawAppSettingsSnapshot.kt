/*
 * Indexes settings by name; with duplicate names, associateBy keeps the last one.
 */
package co.`milavia`.app_settings.entities

data class RawAppSettingsSnapshot(val appSettings: Map<String, RawAppSetting>) {
    constructor(appSettings: Collection<RawAppSetting>)
            : this(appSettings.associateBy { it.name })
}
