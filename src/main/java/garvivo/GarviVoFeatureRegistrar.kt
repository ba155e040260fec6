/*
 * AnalyticsTracker extension that tracks a premium feature change, recording color_nickname as the
 * premium feature and the given color as the custom one.
 */
package garvivo

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

object GarviVoFeatureRegistrar {
    fun AnalyticsTracker.addColorFeature(color: String) {
        track(
            AnalyticsEvent(
                name = "My Premium Feature Changed",
                properties = GarviVoChangerProperties(
                    premium = PremiumFeature(feature = "color_nickname"),
                    custom = CustomFeature(feature = color)
                )
            )
        )
    }
}
