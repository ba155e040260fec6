package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics

/**
 * Analytics of the debug panel's own settings manager: the snapshots the panel fetches for
 * display are not tracked, so every callback keeps the interface default (no tracking).
 */
class DebugPanelAppSettingsAnalytics : AppSettingsAnalytics
