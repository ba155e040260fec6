package subscription

/**
 * The features a paid subscription offers, as the backend names them, and the tab the
 * subscription screen opens on.
 */
interface PaidFeatureSet {
    val noAdsFeature: String
    val saveVideosFeature: String
    val appIconFeature: String
    val premiumBadgeFeature: String
    val colorNicknameFeature: String
    val defaultTab: String
}
