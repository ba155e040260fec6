/*
 * Analytics hooks for settings snapshots; every method has a default, and unknown-settings
 * tracking is off unless overridden.
 */
package co.`milavia`.app_settings.analytics

import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

interface AppSettingsAnalytics {
    fun onGotUnknownSettings(settings: RawAppSettingsSnapshot) {}
    fun onReceivedSnapshots(snapshots: List<LeveledSnapshot>) {}

    fun unknownSettingsTrackingEnabled() = false
}
