/*
 * Each method sends one generic event to the injected tracker, with a fixed event name and fixed
 * parameter keys.
 */
package settingsanalytics

import javax.inject.Inject

/**
 * Analytics of the settings, profile menu and support screens: which entries are tapped and which
 * switches are changed.
 */
class AnalyticsTracker @Inject constructor(
    private val tracker: analytics.AnalyticsTracker
) {

    fun trackMenuItem(item: String) {
        tracker.trackGenericEvent(MENU_ITEM_TAPPED, mapOf(ITEM to item))
    }

    fun trackMainSettings() {
        // A menu item event whose item is "main_settings".
        trackMenuItem(MAIN_SETTINGS)
    }

    fun trackClick(item: String) {
        // The support screen's event name, with the same item key as menu taps.
        tracker.trackGenericEvent(SUPPORT_ITEM_TAPPED, mapOf(ITEM to item))
    }

    fun trackSettingChanged(setting: String, isEnabled: Boolean) {
        // The switch's new state goes in as a boolean under "enabled".
        tracker.trackGenericEvent(SETTING_CHANGED, mapOf(SETTING to setting, ENABLED to isEnabled))
    }

    private companion object {
        const val MENU_ITEM_TAPPED = "Profile Menu Item Tapped"
        const val SUPPORT_ITEM_TAPPED = "Support Item Tapped"
        const val SETTING_CHANGED = "Setting Changed"
        const val MAIN_SETTINGS = "main_settings"
        const val ITEM = "item"
        const val SETTING = "setting"
        const val ENABLED = "enabled"
    }
}
