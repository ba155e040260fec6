package mobi.garlavel.debugpanel.ads

/**
 * The ad groups a debug panel setting belongs to.
 */
enum class DebugPanelSettingCategory {
    BANNER_ADS,
    NATIVE_ADS,
    MEDIUM
}
