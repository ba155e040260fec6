package mobi.garlavel.debugpanel.ads

/**
 * The order of the setting groups in the debug panel: a setting's id is the ordinal of its group,
 * so the medium native ad features come before the END_OF_MEDIUM_NATIVE_ADS_FEATURES marker and
 * every other setting after it.
 */
enum class DebugPanelSettingId {
    MEDIUM_NATIVE_ADS_FEATURES,
    END_OF_MEDIUM_NATIVE_ADS_FEATURES,
    OTHER_SETTINGS
}
