package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Reports of web view terminations.
 */
class TerminationWebViewAnalyticsParams : GarlaVelTypedAppSetting("termination_webview_analytics") {
    /**
     * Quiet time after the last recorded client before the recorded clients are cleared.
     */
    val searchingIntervalInSeconds by parameter("searching_interval_in_seconds", 60L)
}
