/*
 * Gathers app feature flags behind one class, so callers ask simple boolean questions and do not
 * reach into config sources directly.
 */
package app.features

import ads.config.FeatureRegistry
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Flags are read on every call, not cached here; all but notifications come from
 * FeatureRegistry.config.
 */
class AppFeatureGate(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {
    fun isAdsEnabled(): Boolean = FeatureRegistry.config.isAdsEnabled()

    /**
     * This flag is inverted: it returns true when the notifications feature reports that it is not
     * enabled.
     */
    fun isNotificationsDisabled(): Boolean = !appFeaturesHelper.getNotificationsFeature().isEnabled

    fun isOfflineModeEnabled(): Boolean = FeatureRegistry.config.isOfflineModeEnabled()

    fun isDarkThemeEnabled(): Boolean = FeatureRegistry.config.isDarkThemeEnabled()

    fun isPremiumFeedEnabled(): Boolean = FeatureRegistry.config.isPremiumFeedEnabled()

    fun isExperimentalUiEnabled(): Boolean = FeatureRegistry.config.isExperimentalUiEnabled()
}
