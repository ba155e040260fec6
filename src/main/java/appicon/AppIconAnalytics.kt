/*
 * Reports an app icon change to an analytics tracker as a "My Premium Feature Changed" event,
 * whose properties carry the fixed feature name "app_icon" and a string name for the chosen icon.
 */
package appicon

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import co.telralio.appiconchanger.AppIcon

object AppIconAnalytics {

    /**
     * Gives the name sent with the event for every AppIcon entry; with no else branch, adding an
     * entry leaves this when non-exhaustive until it is named here.
     */
    private fun AppIcon.toIconName() = when (this) {
        AppIcon.STANDARD -> "standard"
        AppIcon.FIRST -> "1.0"
        AppIcon.SECOND -> "2.0"
        AppIcon.COMMUNITY -> "community"
        AppIcon.VIP -> "vip"
        AppIcon.LIGHT -> "light"
        AppIcon.DARK -> "dark"
        AppIcon.HYPNOTIC -> "hypnotic"
        AppIcon.GRAFFITI -> "graffiti"
        AppIcon.OLD_SCHOOL -> "oldSchool"
        AppIcon.TRENDY -> "trendy"
        AppIcon.AQUA -> "aqua"
    }

    fun AnalyticsTracker.trackIconChange(appIcon: AppIcon) {
        track(
            AnalyticsEvent(
                "My Premium Feature Changed",
                AppIconChangerProperties(
                    premium = PremiumFeature(
                        feature = "app_icon"
                    ),
                    custom = CustomIcon(
                        appIcon.toIconName()
                    )
                )
            )
        )
    }
}
