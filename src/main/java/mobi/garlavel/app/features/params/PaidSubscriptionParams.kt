/*
 * Declares ten Boolean switches for the paid subscription. Each defaults to false, so none reads
 * true unless the setting supplies true.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The paid subscription and the premium features it unlocks. Lookups use these key strings.
 */
class PaidSubscriptionParams : GarlaVelTypedAppSetting("paid_subscription_android") {
    /**
     * Reads experiment_enabled; in this class the other nine switches do not depend on it.
     */
    val isExperimentEnabled by parameter("experiment_enabled", false)
    val isPromptEnabled by parameter("prompt_enabled", false)
    val isPrimaryUserCheckEnabled by parameter("primary_user_check", false)
    val isSecondaryUserCheckEnabled by parameter("secondary_user_check", false)
    /**
     * Reads the no_ads key.
     */
    val isAdsEnabled by parameter("no_ads", false)
    val isVideoSavingEnabled by parameter("video_saving", false)
    val isNoWatermarkSaveEnabled by parameter("no_watermark_save", false)
    /**
     * Reads the app_icon key.
     */
    val isIconEnabled by parameter("app_icon", false)
    val isBadgeEnabled by parameter("badge", false)
    val isNickColorEnabled by parameter("nick_color", false)
}
