/*
 * Supplies Android resource ids for the social sign-in buttons, the splash screen, native ad
 * layouts and styles, native VAST video ad overlays and ad configuration values, through one
 * interface that each project implements. A caller reads a property on its ProjectR implementation
 * and passes the returned Int to normal resource lookups. Defaults point into the shared
 * mobi.garlavel.R. Properties that have no default go through Assert.fail, so a project must
 * override every such property it reads.
 */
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
    /**
     * The value is the generated dimension id, not a size; a caller resolves it through Resources,
     * for example getDimensionPixelSize, to get pixels.
     */
    val socialAuthButtonMarginDimenId: Int @DimenRes get() = R.dimen.social_auth_button_margin
    val socialAuthButtonBackgroudDrawableId: Int @DrawableRes get() = R.drawable.icon_button_background

    /**
     * Each provider icon is a separate property, so a project can replace one icon and keep the
     * shared defaults for the others.
     */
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
            // The message includes Project.current, so the report names which project is missing
            // this resource.
            Assert.fail("There is no resource for the project: ${Project.current}")
            // This return only runs if Assert.fail returns normally, and it keeps the getter's Int
            // type satisfied.
            return -1
        }

    val studioPublishForSubsOnlyDialogTextResId: Int @StringRes get() = R.string.studio_evranor_for_subs_only_dialog_text_android

    // == Related to yandex ads ==

    val yandexAdsContextDoNotParse: Int @StringRes get() {
        Assert.fail("There is no resource for the project: ${Project.current}")
        return -1
    }

    @get:IdRes
    val yandexAdsContextId: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * Ads
     */
    @get:StringRes
    val defaultBannerMopubId1: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @get:StringRes
    val defaultBannerMopubId2: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @get:StringRes
    val defaultNativeMopubId: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * The Brazil banner and native ids are a separate set, so a project that overrides the default
     * ids must override these as well before they are read.
     */
    @get:StringRes
    val defaultBrazilBannerMopubId1: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @get:StringRes
    val defaultBrazilBannerMopubId2: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    @get:StringRes
    val defaultBrazilNativeMopubId: Int
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * nativeAdLayout is a layout resource to inflate, while nativeAdLayoutId below is a view id
     * and cannot be inflated.
     */
    val nativeAdLayout: Int @LayoutRes get() = R.layout.native_ad_inline

    val nativeAdIconCornerRadiusId: Int @DimenRes get() = R.dimen.native_ad_icon_corner_radius

    /**
     * Each of these view ids is looked up with findViewById, so overriding a layout keeps working
     * only if the new layout still declares ids with the same values.
     */
    val nativeAdLayoutId: Int @IdRes get() = R.id.llNativeAdContentFrame

    val nativeAdTextViewId: Int @IdRes get() = R.id.tvNativeAdText

    val nativeAdTitleViewId: Int @IdRes get() = R.id.tvNativeAdTitle

    val nativeAdCallToActionViewId: Int @IdRes get() = R.id.bNativeAdCallToAction

    val nativeAdSubtitleViewId: Int @IdRes get() = R.id.tvNativeAdSubtitle

    val nativeAdPrivacyIconViewId: Int @IdRes get() = R.id.ivNativeAdPrivacyIcon

    val nativeAdIconViewId: Int @IdRes get() = R.id.ivNativeAdIcon

    val nativeAdRatingTextViewId: Int @IdRes get() = R.id.tvNativeAdRatingInfo

    /**
     * Despite the Millis suffix, each getter returns an integer resource id, not a duration; the
     * number of milliseconds comes from resolving it, for example with getInteger.
     */
    val defaultCreativesRequestTimeoutMillis: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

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

    /**
     * This id is annotated as an integer resource, unlike the string-annotated Mopub ids above, so
     * it is resolved with an integer lookup.
     */
    val defaultCommentsMopubId: Int @IntegerRes
        get() {
            Assert.fail("There is no resource for the project: ${Project.current}")
            return -1
        }

    /**
     * The header text, avatar image and style properties below are resolved separately, so a
     * project can rebrand the ad header one part at a time.
     */
    val nativeAdHeaderTextId: Int @StringRes get() = R.string.feed_ads_garlavel_ads

    val nativeAdHeaderTextViewId: Int @IdRes get() = R.id.tvNativeAdHeader

    val nativeAdHeaderAvatarViewId: Int @IdRes get() = R.id.ivNativeAdAvatar

    val nativeAdRootId: Int @IdRes get() = R.id.llNativeRoot

    val nativeAdHeaderIconImageDrawableId: Int @DrawableRes get() = R.drawable.garlavel_ads

    /**
     * Style ids are applied as text appearances, so each property here changes only the text it
     * styles.
     */
    val nativeAdHeaderStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_14_16_r_white_60

    val nativeAdRatingTextStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_11r_dg

    val nativeAdTitleStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_16b_w

    val nativeAdSubtitleStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_11r_w50

    val nativeAdTextStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_14r_w75

    val nativeAdCallToActionStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_16_18b_w

    val nativeAdDefaultIconImageDrawableId: Int @DrawableRes get() = R.drawable.ad_garlavel_logo

    val nativeAdCallToActionDrawableId: Int @DrawableRes
        get() = R.drawable.stroke_button_background

    /**
     * These string defaults for title, call to action and subtitle are separate properties, so
     * each one can be overridden on its own.
     */
    val nativeAdTitleDefaultTextId: Int @StringRes get() = R.string.nativead_title

    val nativeAdCallToActionDefaultTextId: Int @StringRes get() = R.string.nativead_call_to_action

    val nativeAdSubtitleTextId: Int @StringRes get() = R.string.nativead_subtitle

    val nativeAdRootBackgroundColorId: Int @ColorRes get() = R.color.darkBlue

    /**
     * The new-prefixed properties sit beside the earlier call-to-action, text and root background
     * values, so overriding one set leaves the other unchanged.
     */
    val newNativeAdCallToActionStyleId: Int @StyleRes
        get() = R.style.TextAppearance_GarlaVel_16_18b_w75

    val newNativeAdTextStyleId: Int @StyleRes
        get() = R.style.TextAppearance_GarlaVel_20l_blck_87_without_selector

    val newNativeAdRootBackgroundColorId: Int @ColorRes get() = R.color.white

    val newNativeAdLayout: Int @LayoutRes get() = R.layout.new_native_ad_inline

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

    /**
     * The media view id and the overlay view ids below are looked up by id, so any replacement
     * VAST layout must declare ids with these same values.
     */
    val nativeAdVastMediaLayoutViewId: Int @IdRes get() = R.id.mlVastAd

    val nativeVastAdRootBackgroundColorId: Int @ColorRes get() = R.color.vastBackground

    val nativeVastAdPlayDrawableId: Int @DrawableRes get() = R.drawable.ic_video

    // Overlay
    val nativeVastAdOverlayBackgroundColorId: Int @ColorRes get() = R.color.vastOverlayBackground

    val nativeVastAdOverlayBackgroundId: Int @IdRes get() = R.id.vBackgroundOverlay

    val nativeVastAdOverlayCtaDrawableId: Int @DrawableRes get() = R.drawable.yellow_button_background

    val nativeVastAdOverlayCtaId: Int @IdRes get() = R.id.tvOverlayCta

    val nativeVastAdOverlayCtaStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_18b_brown

    val nativeVastAdOverlayCtaTextId: Int @StringRes get() = R.string.native_vast_ad_cta_text

    /**
     * This is a view id for the group that holds the overlay views, kept apart from the ids of the
     * views it contains.
     */
    val nativeVastAdOverlayGroup: Int @IdRes get() = R.id.vastOverlayGroup

    val nativeVastAdOverlayHintStringId: Int @StringRes get() = R.string.native_vast_ad_hint_text

    val nativeVastAdOverlayHintDrawableId: Int @DrawableRes get() = R.drawable.swipe_icon_small_yellow

    val nativeVastAdOverlayHintId: Int @IdRes get() = R.id.tvOverlayHint

    val nativeVastAdOverlayHintStyleId: Int @StyleRes get() = R.style.TextAppearance_GarlaVel_16r_y

    /**
     * This is a separate hint drawable used for the comments VAST layout, while
     * nativeVastAdOverlayHintDrawableId serves the other overlays.
     */
    val nativeVastCommentsAdOverlayHintDrawableId: Int @DrawableRes get() = R.drawable.ic_vast_tap_button
}
