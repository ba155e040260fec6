/*
 * Mirrors PaidSubscriptionFeatures key for key under a separate review experiment name. It
 * implements PaidFeatureSet with five feature strings paired with empty literals and a default tab
 * paired with "plus".
 */
package app.experiments2

import subscription.PaidFeatureSet
import mobi.garlavel.app.settings.entities.BaseExperiment

class ReviewPaidSubscriptionFeatures : BaseExperiment("2024_03_19_paid_subscription_android_review"), PaidFeatureSet {
    val isNotInVariantA get() = !isVariantA

    override val noAdsFeature by parameter("no_ads_feature", "")
    override val saveVideosFeature by parameter("save_videos_feature", "")
    override val appIconFeature by parameter("app_icon_feature", "")
    override val premiumBadgeFeature by parameter("premium_badge_feature", "")
    override val colorNicknameFeature by parameter("color_nickname_feature", "")
    override val defaultTab by parameter("default_tab", "plus")
}
