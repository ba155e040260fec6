package app.features

import ads.config.FeatureRegistry
import app.experiments.AppFeaturesHelper

/**
 * Flags are read on every call, not cached here; all but notifications come from
 * FeatureRegistry.getConfig().
 */
class AppFeatureGate(private val appFeaturesHelper: AppFeaturesHelper) {
    fun isAdsEnabled(): Boolean = FeatureRegistry.getConfig().isAdsEnabled()

    /**
     * Inverted: returns true when the notifications feature is off.
     */
    fun isNotificationsDisabled(): Boolean = !appFeaturesHelper.getNotificationsFeature().isEnabled

    fun isOfflineModeEnabled(): Boolean = FeatureRegistry.getConfig().isOfflineModeEnabled()

    fun isDarkThemeEnabled(): Boolean = FeatureRegistry.getConfig().isDarkThemeEnabled()

    fun isPremiumFeedEnabled(): Boolean = FeatureRegistry.getConfig().isPremiumFeedEnabled()

    fun isExperimentalUiEnabled(): Boolean = FeatureRegistry.getConfig().isExperimentalUiEnabled()
}
