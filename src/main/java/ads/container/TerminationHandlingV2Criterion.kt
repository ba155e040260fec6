/*
 * Answers the WebView termination-handling flag questions. When the remote experiment is enabled,
 * each answer comes from the experiment settings; otherwise a fixed default is returned.
 */
package ads.container

import app.experiments.ExperimentSettings

class TerminationHandlingV2Criterion(private val appExperimentsHelper: ExperimentSettings) {

    /**
     * A getter with no backing field, so it is re-read on every call and each answer reflects the
     * current experiment state.
     */
    private val isRemoteConfigEnabled: Boolean
        get() = appExperimentsHelper.webViewTerminationHandlingV2.isExperimentEnabled()

    fun isTerminationHandlingEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.webViewTerminationHandlingV2.isTerminationHandlingEnabled()
        } else {
            // With the experiment off, termination handling, renderer crash recovery and process
            // kill default to true, while data directory suffix and fallback default to false.
            true
        }

    fun isDataDirectorySuffixEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.webViewTerminationHandlingV2.isDataDirectorySuffixEnabled()
        } else {
            false
        }

    fun isRendererCrashRecoveryEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.webViewTerminationHandlingV2.isRendererCrashRecoveryEnabled()
        } else {
            true
        }

    fun isProcessKillEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.webViewTerminationHandlingV2.isProcessKillEnabled()
        } else {
            true
        }

    /**
     * The short-circuit makes this false whenever the experiment is off, so the settings are only
     * consulted when it is on.
     */
    fun isCrashReportingEnabled(): Boolean = isRemoteConfigEnabled &&
        appExperimentsHelper.webViewTerminationHandlingV2.isCrashReportingEnabled()

    fun isFallbackEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.webViewTerminationHandlingV2.isFallbackEnabled()
        } else {
            false
        }
}
