/*
 * Defines an AnalyticsTracker extension that tracks a premium-feature-changed event for the badge,
 * sending an empty id when badgeId is null; it is usable only with BadgeChanger in scope.
 */
package badge

import analytics.AnalyticsTracker
import analytics.TypedEvent

object BadgeChanger {
    fun AnalyticsTracker.changeBadge(badgeId: String?) {
        track(
            TypedEvent(
                "My Premium Feature Changed",
                BadgeChangerProperties(
                    premium = PremiumFeature("badge"),
                    custom = BadgeCustom(badgeId.orEmpty())
                )
            )
        )
    }
}
