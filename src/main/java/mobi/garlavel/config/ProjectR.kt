package mobi.garlavel.config

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import co.`milavia`.bricks.Assert

import mobi.garlavel.R

/**
 * Default getters resolve against mobi.garlavel.R, so every implementation shares those ids unless
 * it overrides them. A property whose getter calls Assert.fail has no shared value, so each
 * implementation that can be asked for it must override it. Every member is a computed getter, so
 * nothing is cached and each read evaluates again.
 */
interface ProjectR {
    val socialAuthButtonMarginDimenId: Int @DimenRes get() = R.dimen.social_auth_button_margin
    val socialAuthButtonBackgroudDrawableId: Int @DrawableRes get() = R.drawable.icon_button_background

    val vkAuthIconDrawableId: Int @DrawableRes get() = R.drawable.ic_vk_grey
    val facebookAuthIconDrawableId: Int @DrawableRes get() = R.drawable.ic_facebook
    val googleAuthIconDrawableId: Int @DrawableRes get() = R.drawable.ic_google
    val twitterAuthIconDrawableId: Int @DrawableRes get() = R.drawable.ic_twitter
    val odnoklassnikiAuthIconDrawableId: Int @DrawableRes get() = R.drawable.ic_odnoklassniki_grey
    val appleAuthIconDrawableId: Int @DrawableRes get() = R.drawable.ic_apple

    val splashLayoutId: Int get() = R.layout.splash_screen

    // Project-specific resources without a default report a failure and return -1
    val russianFlag: Int
        get() {
            // Project.current goes into the message so the report names the project whose
            // implementation lacks the override.
            Assert.fail("There is no resource for the project: ${Project.current}")
            // Reached whenever Assert.fail returns normally. The caller then gets -1 instead of an
            // id from R and must not pass it on to a resource lookup.
            return -1
        }

    @StringRes
    val studioPublishForSubsOnlyDialogTextResId: Int @StringRes get() = R.string.studio_evranor_for_subs_only_dialog_text_android

    // == Related to yandex ads ==

    val yandexAdsContextDoNotParse: Int @StringRes get() {
        Assert.fail("There is no resource for the project: ${Project.current}")
        return -1
    }

    @IdRes
    val yandexAdsContextId: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * Ads
     */
    @StringRes
    val defaultBannerMopubId1: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @StringRes
    val defaultBannerMopubId2: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @StringRes
    val defaultNativeMopubId: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * The Brazil ids never fall back to defaultBannerMopubId1 and the others. An implementation
     * serving both needs to override both sets.
     */
    @StringRes
    val defaultBrazilBannerMopubId1: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @StringRes
    val defaultBrazilBannerMopubId2: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @StringRes
    val defaultBrazilNativeMopubId: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @LayoutRes
    val nativeAdLayout: Int @LayoutRes get() = R.layout.native_ad_inline

    @DimenRes
    val nativeAdIconCornerRadiusId: Int @DimenRes get() = R.dimen.native_ad_icon_corner_radius

    @IdRes
    val nativeAdLayoutId: Int @IdRes get() = R.id.llNativeAdContentFrame

    @IdRes
    val nativeAdTextViewId: Int @IdRes get() = R.id.tvNativeAdText

    @IdRes
    val nativeAdTitleViewId: Int @IdRes get() = R.id.tvNativeAdTitle

    @IdRes
    val nativeAdCallToActionViewId: Int @IdRes get() = R.id.bNativeAdCallToAction

    @IdRes
    val nativeAdSubtitleViewId: Int @IdRes get() = R.id.tvNativeAdSubtitle

    @IdRes
    val nativeAdPrivacyIconViewId: Int @IdRes get() = R.id.ivNativeAdPrivacyIcon

    @IdRes
    val nativeAdIconViewId: Int @IdRes get() = R.id.ivNativeAdIcon

    @IdRes
    val nativeAdRatingTextViewId: Int @IdRes get() = R.id.tvNativeAdRatingInfo

    val defaultCreativesRequestTimeoutMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * Same rule as defaultCreativesRequestTimeoutMillis: this and each *Millis property below
     * returns an integer resource id, not milliseconds.
     */
    val defaultBidsInterstitialRequestTimeoutMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    val defaultBidsRequestTimeoutMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    val defaultRotationRateMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    val defaultWaterfallTimeoutMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    val defaultRefreshBackgroundTimeMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    val defaultRetryRateMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    val defaultCommentsMopubId: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @StringRes
    val nativeAdHeaderTextId: Int @StringRes get() = R.string.feed_ads_garlavel_ads

    @IdRes
    val nativeAdHeaderTextViewId: Int @IdRes get() = R.id.tvNativeAdHeader

    @IdRes
    val nativeAdHeaderAvatarViewId: Int @IdRes get() = R.id.ivNativeAdAvatar

    @IdRes
    val nativeAdRootId: Int @IdRes get() = R.id.llNativeRoot

    @DrawableRes
    val nativeAdHeaderIconImageDrawableId: Int @DrawableRes get() = R.drawable.i_funny_ads

    @StyleRes
    val nativeAdHeaderStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_14_16_r_white_60

    @StyleRes
    val nativeAdRatingTextStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_11r_dg

    @StyleRes
    val nativeAdTitleStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_16b_w

    @StyleRes
    val nativeAdSubtitleStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_11r_w50

    @StyleRes
    val nativeAdTextStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_14r_w75

    @StyleRes
    val nativeAdCallToActionStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_16_18b_w

    @DrawableRes
    val nativeAdDefaultIconImageDrawableId: Int @DrawableRes get() = R.drawable.ad_garlavel_logo

    @DrawableRes
    val nativeAdCallToActionDrawableId: Int @DrawableRes
        get() = R.drawable.stroke_button_background

    @StringRes
    val nativeAdTitleDefaultTextId: Int @StringRes get() = R.string.nativead_title

    @StringRes
    val nativeAdCallToActionDefaultTextId: Int @StringRes get() = R.string.nativead_call_to_action

    @StringRes
    val nativeAdSubtitleTextId: Int @StringRes get() = R.string.nativead_subtitle

    @ColorRes
    val nativeAdRootBackgroundColorId: Int @ColorRes get() = R.color.darkBlue

    /**
     * The new* members are independent of the matching nativeAd* ones. Overriding
     * nativeAdTextStyleId leaves newNativeAdTextStyleId at its default.
     */
    @StyleRes
    val newNativeAdCallToActionStyleId: Int @StyleRes
        get() = R.style.TextAppearance_GarlaVel_16_18b_w75

    @StyleRes
    val newNativeAdTextStyleId: Int @StyleRes
        get() = R.style.TextAppearance_GarlaVel_20l_blck_87_without_selector

    @ColorRes
    val newNativeAdRootBackgroundColorId: Int @ColorRes get() = R.color.white

    @LayoutRes
    val newNativeAdLayout: Int @LayoutRes get() = R.layout.new_native_ad_inline

    @LayoutRes
    val verticalScrollNativeAdLayout: Int @LayoutRes get() = R.layout.free_scroll_native_ad_inline

    val verticalScrollReportIconDrawableRes: Int @LayoutRes get() = R.drawable.ic_horizontal_dots

    val verticalScrollReportIconViewId: Int @LayoutRes get() = R.id.ivReportIcon

    /**
     * Native Vast Ad
     */
    val nativeAdVastLayout: Int @LayoutRes get() = R.layout.native_ad_vast

    val nativeAdVastFreeScrollLayout: Int @LayoutRes get() = R.layout.native_ad_vast_free_scroll

    /// Vast layout inside comments
    val nativeAdVastCommentsLayout: Int @LayoutRes get() = R.layout.native_ad_comment_vast_item_view

    val nativeAdVastMediaLayoutViewId: Int @IdRes get() = R.id.mlVastAd

    @ColorRes
    val nativeVastAdRootBackgroundColorId: Int @ColorRes get() = R.color.vastBackground

    @DrawableRes
    val nativeVastAdPlayDrawableId: Int @DrawableRes get() = R.drawable.ic_video

    // Overlay
    @ColorRes
    val nativeVastAdOverlayBackgroundColorId: Int @ColorRes get() = R.color.vastOverlayBackground

    @IdRes
    val nativeVastAdOverlayBackgroundId: Int @IdRes get() = R.id.vBackgroundOverlay

    @DrawableRes
    val nativeVastAdOverlayCtaDrawableId: Int @DrawableRes get() = R.drawable.yellow_button_background

    @IdRes
    val nativeVastAdOverlayCtaId: Int @IdRes get() = R.id.tvOverlayCta

    @StyleRes
    val nativeVastAdOverlayCtaStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_18b_brown

    @StringRes
    val nativeVastAdOverlayCtaTextId: Int @StringRes get() = R.string.native_vast_ad_cta_text

    @IdRes
    val nativeVastAdOverlayGroup: Int @IdRes get() = R.id.vastOverlayGroup

    @StringRes
    val nativeVastAdOverlayHintStringId: Int @StringRes get() = R.string.native_vast_ad_hint_text

    @DrawableRes
    val nativeVastAdOverlayHintDrawableId: Int @DrawableRes get() = R.drawable.swipe_icon_small_yellow

    @IdRes
    val nativeVastAdOverlayHintId: Int @IdRes get() = R.id.tvOverlayHint

    @StyleRes
    val nativeVastAdOverlayHintStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_16r_y

    @DrawableRes
    val nativeVastCommentsAdOverlayHintDrawableId: Int @DrawableRes get() = R.drawable.ic_vast_tap_button
}
