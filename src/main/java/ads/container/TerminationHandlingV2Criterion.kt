package ads.container

import app.experiments.ExperimentSettings

/**
 * With the experiment off, the defaults are: termination handling, renderer crash recovery and
 * process kill on; data directory suffix, crash reporting and fallback off.
 */
class TerminationHandlingV2Criterion(private val appExperimentsHelper: ExperimentSettings) {

    /**
     * Re-read on every call, so results can differ between calls.
     */
    private val isRemoteConfigEnabled: Boolean
        get() = appExperimentsHelper.nativeDesignBordersExperiment3.isExperimentEnabled()

    fun isTerminationHandlingEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.nativeDesignBordersExperiment3.isTerminationHandlingEnabled()
        } else {
            true
        }

    fun isDataDirectorySuffixEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.nativeDesignBordersExperiment3.isDataDirectorySuffixEnabled()
        } else {
            false
        }

    fun isRendererCrashRecoveryEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.nativeDesignBordersExperiment3.isRendererCrashRecoveryEnabled()
        } else {
            true
        }

    fun isProcessKillEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.nativeDesignBordersExperiment3.isProcessKillEnabled()
        } else {
            true
        }

    fun isCrashReportingEnabled(): Boolean = isRemoteConfigEnabled &&
        appExperimentsHelper.nativeDesignBordersExperiment3.isCrashReportingEnabled()

    fun isFallbackEnabled(): Boolean =
        if (isRemoteConfigEnabled) {
            appExperimentsHelper.nativeDesignBordersExperiment3.isFallbackEnabled()
        } else {
            false
        }
}
