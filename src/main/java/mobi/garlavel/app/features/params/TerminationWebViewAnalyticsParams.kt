package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Reports of web view terminations.
 */
class TerminationWebViewAnalyticsParams : GarlaVelTypedAppSetting("termination_webview_analytics")
