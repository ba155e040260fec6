package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

/**
 * Remote switches of the WebView termination handling in ads. The parameter defaults are the
 * values used while the experiment is off.
 */
class WebViewTerminationHandlingExperiment : BaseExperimentSettings(
    name = "webview_termination_handling_v2_android"
) {
    private val terminationHandling: Boolean by parameter("termination_handling", true)
    private val dataDirectorySuffix: Boolean by parameter("data_directory_suffix", false)
    private val rendererCrashRecovery: Boolean by parameter("renderer_crash_recovery", true)
    private val processKill: Boolean by parameter("process_kill", true)
    private val crashReporting: Boolean by parameter("crash_reporting", false)
    private val fallback: Boolean by parameter("fallback", false)

    /**
     * On for an enabled experiment in any variant other than A.
     */
    fun isExperimentEnabled(): Boolean = isEnabled() && !isVariantA()

    fun isTerminationHandlingEnabled(): Boolean = terminationHandling

    fun isDataDirectorySuffixEnabled(): Boolean = dataDirectorySuffix

    fun isRendererCrashRecoveryEnabled(): Boolean = rendererCrashRecovery

    fun isProcessKillEnabled(): Boolean = processKill

    fun isCrashReportingEnabled(): Boolean = crashReporting

    fun isFallbackEnabled(): Boolean = fallback
}
