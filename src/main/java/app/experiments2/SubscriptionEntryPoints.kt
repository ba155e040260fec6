/*
 * Holds six Boolean switches, one per subscription entry point, each read from its own key.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class SubscriptionEntryPoints : BaseExperiment("2024_10_14_paid_subscription_entry_points_android_v2") {
    /**
     * None of these flags checks isVariantA, and each key is paired with false.
     */
    val isAdReportEntryEnabled by parameter("ad_report_entry", false)
    val isMainEntryEnabled by parameter("main_entry", false)
    val isElementEntryEnabled by parameter("element_entry", false)
    val isSaveVideoEntryEnabled by parameter("save_video_entry", false)
    val isHideAdsEntryEnabled by parameter("hide_ads_entry", false)
    val isSaveWithoutWatermarkEntryEnabled by parameter("save_without_watermark_entry", false)
}
