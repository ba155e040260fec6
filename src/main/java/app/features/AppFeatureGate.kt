package app.features

import ads.config.FeatureRegistry
import app.experiments.AppFeaturesHelper

/**
 * Flags are read on every call, not cached here; all but notifications come from
 * FeatureRegistry.config.
 */
class AppFeatureGate(private val appFeaturesHelper: AppFeaturesHelper) {
    fun isAdsEnabled(): Boolean = FeatureRegistry.config.isAdsEnabled()

    /**
     * Inverted: returns true when the notifications feature is off.
     */
    fun isNotificationsDisabled(): Boolean = !appFeaturesHelper.getNotificationsFeature().isEnabled

    fun isOfflineModeEnabled(): Boolean = FeatureRegistry.config.isOfflineModeEnabled()

    fun isDarkThemeEnabled(): Boolean = FeatureRegistry.config.isDarkThemeEnabled()

    fun isPremiumFeedEnabled(): Boolean = FeatureRegistry.config.isPremiumFeedEnabled()

    fun isExperimentalUiEnabled(): Boolean = FeatureRegistry.config.isExperimentalUiEnabled()
}
