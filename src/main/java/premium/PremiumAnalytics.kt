/*
 * Sends premium screen analytics through extension functions called on an AnalyticsTracker
 * receiver. Feature taps and screen views build an AnalyticsEvent with nested property objects.
 * Feedback taps and subscription-change taps log only an event name, with null properties.
 */
package premium

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import co.telralio.synonix.Source
import co.telralio.subscription.common.Feature

object PremiumAnalytics {
    /**
     * A when used as a value over an enum must be exhaustive, so adding a Source constant stops
     * compilation until that constant gets a name here.
     */
    private fun sourceName(source: Source) = when (source) {
        Source.MENU -> "menu"
        Source.SETTINGS -> "settings"
        Source.PAYWALL -> "paywall"
    }

    /**
     * The same rule applies here: every Feature constant needs its own event string.
     */
    private fun featureName(feature: Feature): String = when (feature) {
        Feature.ADS -> "no_ads"
        Feature.VIDEO_SAVING -> "video_saving"
        Feature.ICON -> "app_icon"
        Feature.BADGE -> "badge"
        Feature.NICK_COLOR -> "color_nickname"
    }

    /**
     * Only the premium block is set, so screen stays null.
     */
    fun AnalyticsTracker.trackFeatureTapped(feature: Feature) {
        trackEvent(
            AnalyticsEvent(
                name = "My Premium Feature Tapped",
                properties = SynoNixProperties(premium = PremiumFeatureProperties(feature = featureName(feature)))
            )
        )
    }

    fun AnalyticsTracker.trackFeedbackTapped() {
        logEvent("My Premium Feedback Tapped", null)
    }

    fun AnalyticsTracker.trackScreenViewed(source: Source) {
        // Only the screen block is set, so premium stays null.
        trackEvent(
            AnalyticsEvent(
                name = "My Premium Screen Viewed",
                properties = SynoNixProperties(screen = PremiumScreenProperties(source = sourceName(source)))
            )
        )
    }

    fun AnalyticsTracker.trackSubscriptionChangeTapped() {
        logEvent("Premium Subscription Change Tapped", null)
    }
}
