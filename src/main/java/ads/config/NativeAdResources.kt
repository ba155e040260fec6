/*
 * Bundles every Android resource the native ad views use, as interface getters with default
 * values. These are layouts, view IDs, colors, drawables, dimens, text styles, strings and timing
 * values. An implementing object can override any single getter and keep the rest.
 * DefaultNativeAdResources overrides none, so it returns exactly these values. Most getters return
 * a fixed R constant. brandLogo and brandIconRes instead depend on AppFlavor.current at read time.
 * missingResourceId also has a side effect, because it writes a log line.
 */
package ads.config

import com.gnext.x.R
import logging.AppLogger

interface NativeAdResources {

    //Layout
    val splashLayout
        get() = R.layout.splash_screen

    /**
     * Each layout getter returns an R.layout ID and inflates nothing itself, so the caller chooses
     * when to inflate.
     */
    val inlineLayout
        get() = R.layout.native_ad_inline

    val doubleVastLayout
        get() = R.layout.native_ad_double_vast

    val inHouseVastLayout
        get() = R.layout.native_ad_in_house_vast

    val prebidVastLayout
        get() = R.layout.native_ad_vast_prebid

    val inlineFreeScrollLayout
        get() = R.layout.free_scroll_native_ad_inline

    /**
     * freeScrollLayout is the double VAST free-scroll layout, while freeScrollVastLayout below is
     * the single one; the two names differ only slightly.
     */
    val freeScrollLayout
        get() = R.layout.native_ad_miteza_vast_double_free_scroll
    val freeScrollVastLayout
        get() = R.layout.native_ad_miteza_vast_free_scroll

    val fullscreenLayout
        get() = R.layout.fullscreen_vast

    val commentItemLayout
        get() = R.layout.native_ad_comment_item_view

    val commentItemVastLayout
        get() = R.layout.native_ad_miteza_comment_vast_item_view

    val prebidCommentLayout
        get() = R.layout.native_ad_comment_vast_prebid

    val repliesItemLayout
        get() = R.layout.native_ad_miteza_replies_vast_item_view


    //IDs
    val rootId
        get() = R.id.llNativeRoot

    /**
     * View IDs are looked up inside whichever layout is inflated, so an overriding layout must
     * contain views carrying these IDs.
     */
    val titleId
        get() = R.id.tvNativeAdTitle

    val subtitleId
        get() = R.id.tvNativeAdSubtitle

    val bodyTextId
        get() = R.id.tvNativeAdText

    val privacyIconId
        get() = R.id.ivNativeAdPrivacyIcon

    val ratingInfoId
        get() = R.id.tvNativeAdRatingInfo

    val logoId
        get() = R.id.ivNativeAdLogo

    val avatarId
        get() = R.id.ivNativeAdAvatar

    val iconId
        get() = R.id.ivNativeAdIcon

    val callToActionButtonId
        get() = R.id.bNativeAdCallToAction

    val reportIconId
        get() = R.id.ivReportIcon

    val headerId
        get() = R.id.tvNativeAdHeader

    val vastMotionLayoutId
        get() = R.id.mlVastAd

    val topControlsId
        get() = R.id.clTopControls

    val backgroundOverlayId
        get() = R.id.vBackgroundOverlay

    val overlayGroupId
        get() = R.id.vastOverlayGroup

    val overlayCtaId
        get() = R.id.tvOverlayCta

    val overlayHintId
        get() = R.id.tvOverlayHint

    /**
     * contentFrameId is the last of the view IDs; the getters after it return color resource IDs,
     * not color values.
     */
    val contentFrameId
        get() = R.id.llNativeAdContentFrame
    //Color


    val blackColor
        get() = R.color.black

    val darkBlueColor
        get() = R.color.darkBlue

    val safetyBackgroundColor
        get() = R.color.nativeAdSafetyBackground

    /**
     * Returns a color resource ID, which the caller must resolve to an ARGB value before drawing
     * with it.
     */
    val overlayBackgroundColor
        get() = R.color.vastOverlayBackground
    val whiteColor
        get() = R.color.white

    //Drawables
    val defaultAppIcon: Int
        get() = R.mipmap.ic_launcher

    val videoIcon
        get() = R.drawable.ic_video

    val swipeIcon
        get() = R.drawable.swipe_icon_small_yellow

    val tapButtonIcon
        get() = R.drawable.ic_vast_tap_button


    val swipeUpIcon
        get() = R.drawable.swipe_up_icon_small_yellow
    val defaultButtonBackground
        get() = R.drawable.default_ad_button_background

    val greyButtonBackground
        get() = R.drawable.grey_button_background

    val strokeButtonBackground
        get() = R.drawable.stroke_button_background

    val yellowButtonBackground
        get() = R.drawable.yellow_button_background

    val dotsIcon
        get() = R.drawable.ic_horizontal_dots

    /**
     * appIcon, defaultAppIcon and launcherIcon all return R.mipmap.ic_launcher; overriding one
     * does not change the other two.
     */
    val appIcon: Int
        get() {
            return R.mipmap.ic_launcher
        }

    //Dimens
    val iconCornerRadius
        get() = R.dimen.native_ad_icon_corner_radius

    //Styles
    val titleStyle
        get() = R.style.TextAppearance_GarlaVel_16_18b_white

    /**
     * The explicit Int type matches the inferred type of the other style getters and changes no
     * value.
     */
    val subtitleStyle: Int
        get() = R.style.TextAppearance_GarlaVel_16_18b_white60

    //Resources.string
    val titleText
        get() = R.string.nativead_title

    val subtitleText
        get() = R.string.nativead_subtitle

    val adCtaText
        get() = R.string.native_vast_ad_cta_text

    val hintText
        get() = R.string.native_vast_ad_hint_text

    val commentsCallToActionText
        get() = R.string.native_vast_comments_ad_cta_text

    val callToActionText
        get() = R.string.nativead_call_to_action

    val feedAdsLabel
        get() = R.string.feed_ads_garlavel_ads

    /**
     * Among these defaults, this is the only string that the native ad views do not share.
     */
    val publishSubsOnlyText
        get() = R.string.studio_evranor_for_subs_only_dialog_text_android

    //Drawables
    val brandLogo
        get() = when (AppFlavor.current) {
            // Only these three flavors get the brand logo; all others fall back to garlavel_ads.
            // The getter runs on each read, so it follows AppFlavor.current.
            AppFlavor.GARLAVEL,
            AppFlavor.GARLAVEL_X,
            AppFlavor.AMERICA_BPV -> R.drawable.native_ad_brand_logo
            else -> R.drawable.garlavel_ads
        }

    /**
     * This is the same mipmap as defaultAppIcon and appIcon.
     */
    val launcherIcon
        get() = R.mipmap.ic_launcher

    /**
     * This getter repeats the flavor mapping of brandLogo, so GARLAVEL, GARLAVEL_X and AMERICA_BPV
     * get native_ad_brand_logo and every other flavor gets garlavel_ads. Overriding one of the two
     * getters leaves the other unchanged.
     */
    val brandIconRes
        get() = when (AppFlavor.current) {
            AppFlavor.GARLAVEL,
            AppFlavor.GARLAVEL_X,
            AppFlavor.AMERICA_BPV -> R.drawable.native_ad_brand_logo
            else -> R.drawable.garlavel_ads
        }

    /**
     * All timing values are in milliseconds; 3_000L is 3 seconds.
     */
    val firstDelayMillis: Long
        get() = 3_000L

    /**
     * hintDelayMillis and autoHideMillis are both 6 seconds, but overriding one does not change
     * the other.
     */
    val hintDelayMillis: Long
        get() = 6_000L

    val autoHideMillis: Long
        get() = 6_000L

    /**
     * 10_000L is 10 seconds, and longDelayMillis below is 20 seconds.
     */
    val overlayDelayMillis: Long
        get() = 10_000L

    val longDelayMillis: Long
        get() = 20_000L
    /**
     * 120_000L is 2 minutes.
     */
    val sessionTimeoutMillis: Long
        get() = 120_000L



    /**
     * Each read logs a message naming AppFlavor.current and then returns -1. Reading it repeatedly
     * therefore logs repeatedly.
     */
    val missingResourceId: Int
        get() {
            AppLogger.log("There is no resource for the project: ${AppFlavor.current}")
            return unknownResourceId
        }

    /**
     * This delegates to missingResourceId, so reading it also logs and returns -1.
     */
    val unsupportedResourceId: Int
        get() = missingResourceId

    /**
     * Being private, the -1 value can be reached only through missingResourceId, which always logs
     * before returning it.
     */
    private val unknownResourceId
        get() = -1

    //Text Appearance
    val captionStyle
        get() = R.style.TextAppearance_GarlaVel_14r_w75

    val tinyTextStyle
        get() = R.style.TextAppearance_GarlaVel_11r_w50

    val darkGreyTextStyle
        get() = R.style.TextAppearance_GarlaVel_11r_dg
    val defaultTextStyle
        get() = R.style.TextAppearance_GarlaVel_16_18b_w
    val smallSecondaryStyle
        get() = R.style.TextAppearance_GarlaVel_12_14_w60



    val boldSubtitleStyle
        get() = R.style.TextAppearance_GarlaVel_14_16b_w85

    /**
     * smallCaptionStyle returns the same style as captionStyle.
     */
    val smallCaptionStyle
        get() = R.style.TextAppearance_GarlaVel_14r_w75
    val largeTitleStyle
        get() = R.style.TextAppearance_GarlaVel_20l_blck_87_without_selector

    /**
     * iconStyle returns the same style as defaultTextStyle.
     */
    val iconStyle
        get() = R.style.TextAppearance_GarlaVel_16_18b_w

    val boldWhiteStyle
        get() = R.style.TextAppearance_GarlaVel_16b_w

    val brownTitleStyle
        get() = R.style.TextAppearance_GarlaVel_18b_brown

    val yellowTextStyle
        get() = R.style.TextAppearance_GarlaVel_16r_y

    val whiteSubtitleStyle
        get() = R.style.TextAppearance_GarlaVel_14_16_r_white_85

    /**
     * secondaryTextStyle and whiteSubtitleStyle return the same style.
     */
    val secondaryTextStyle
        get() = R.style.TextAppearance_GarlaVel_14_16_r_white_85

    val whiteDimStyle
        get() = R.style.TextAppearance_GarlaVel_14_16_r_white_60

    val bodyStyle
        get() = R.style.TextAppearance_GarlaVel_16_18b_w75
}
