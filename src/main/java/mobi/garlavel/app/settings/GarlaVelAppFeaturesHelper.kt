/*
 * Gathers the app's remotely configured feature settings into one injectable object, each exposed
 * as a read-only property delegated to appSetting from BaseAppSettingsHelper. Kotlin creates each
 * delegate while the instance is built, in declaration order, so constructing the helper also
 * builds every parameter object and makes the two DefaultComponentFactory calls. The class stores
 * only those delegates and defines no methods; each property read calls its delegate's getValue,
 * so whether a value is fresh or cached is decided by what appSetting returns. Blank lines split
 * the entries into loose groups.
 */
package mobi.garlavel.app.settings

import ads.config.DefaultComponentFactory
import adsconfig.NativeMrecAdSettings
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.features.params.AgeRestrictionParams
import mobi.garlavel.app.features.params.AmazonHeaderBiddingParams
import mobi.garlavel.app.features.params.AmazonNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.AmazonVastHeaderBiddingParams
import mobi.garlavel.app.features.params.AppodealBannerHeaderBiddingParams
import mobi.garlavel.app.features.params.AppodealInterstitialHeaderBiddingParams
import mobi.garlavel.app.features.params.AppodealNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.AppodealNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.BackgroundUnreadDelayJobParams
import mobi.garlavel.app.features.params.BatteryAnalyticsParams
import mobi.garlavel.app.features.params.BitmapPoolParams
import mobi.garlavel.app.features.params.BlockingContentIdsParams
import mobi.garlavel.app.features.params.CacheParams
import mobi.garlavel.app.features.params.ContentUploadVideoClip
import mobi.garlavel.app.features.params.CoubParams
import mobi.garlavel.app.features.params.EnableCompressRequest
import mobi.garlavel.app.features.params.FacebookNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.FacebookPermissionUsageParams
import mobi.garlavel.app.features.params.FeedGarlaVelElementParams
import mobi.garlavel.app.features.params.FetchParams
import mobi.garlavel.app.features.params.FetchThreadsParams
import mobi.garlavel.app.features.params.FrameRateAnalyticsParams
import mobi.garlavel.app.features.params.GeoBannerParams
import mobi.garlavel.app.features.params.GarlaVelForceUpdateParams
import mobi.garlavel.app.features.params.InmobiAdvancedBiddingParams
import mobi.garlavel.app.features.params.InnerStatParams
import mobi.garlavel.app.features.params.LogStatsParams
import mobi.garlavel.app.features.params.LowMemoryAnalyticsParams
import mobi.garlavel.app.features.params.MemoryAnalyticsParams
import mobi.garlavel.app.features.params.NativeAdRetryTimeParams
import mobi.garlavel.app.features.params.InHouseAccountParams
import mobi.garlavel.app.features.params.InHouseMediationParams
import mobi.garlavel.app.features.params.InHouseMraidParams
import mobi.garlavel.app.features.params.InHousePrebidParams
import mobi.garlavel.app.features.params.NewChatParams
import mobi.garlavel.app.features.params.OpenChatsParams
import mobi.garlavel.app.features.params.OpenedChatsRemoveContentParams
import mobi.garlavel.app.features.params.PaidSubscriptionParams
import mobi.garlavel.app.features.params.PinnedMemesParams
import mobi.garlavel.app.features.params.PlayerAnalyticsParams
import mobi.garlavel.app.features.params.PrebidBannerHeaderBiddingParams
import mobi.garlavel.app.features.params.PrebidNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.PrebidVastHeaderBiddingParams
import mobi.garlavel.app.features.params.PrivateChatsParams
import mobi.garlavel.app.features.params.PushImageLoadTimeout
import mobi.garlavel.app.features.params.PushImageUrlAnalyticsParams
import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams
import mobi.garlavel.app.features.params.RenderProcessAnalyticsParams
import mobi.garlavel.app.features.params.SendLocationParams
import mobi.garlavel.app.features.params.SmaatoBannerHeaderBiddingParams
import mobi.garlavel.app.features.params.SmaatoNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.SplashAnimationParams
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.features.params.TagsParams
import mobi.garlavel.app.features.params.TerminationApiParams
import mobi.garlavel.app.features.params.TerminationWebViewAnalyticsParams
import mobi.garlavel.app.features.params.ThreadsAnalyticsParams
import mobi.garlavel.app.features.params.TrimMemoryAnalyticsParams
import mobi.garlavel.app.features.params.TrimThreadsParams2
import mobi.garlavel.app.features.params.UploadVideoFromDevice
import mobi.garlavel.app.features.params.VastVideoSettingsParams
import mobi.garlavel.app.features.params.VerizonAdvancedBiddingParams
import mobi.garlavel.app.features.params.VerizonHeaderBiddingParams
import mobi.garlavel.app.features.params.VerizonNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.VerticalFeedCustomPrefetchParams
import mobi.garlavel.app.features.params.VungleAdvancedBiddingParams
import mobi.garlavel.app.features.params.WorkManagerFeaturesParams
import mobi.garlavel.app.features.params.ads.VerticalFeedAdsConfig
import mobi.garlavel.app.features.params.ads.bidding.interstitial.amazon.AmazonInterstitialStaticHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.interstitial.amazon.AmazonInterstitialVASTHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.interstitial.prebid.PrebidInterstitialStaticHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.interstitial.prebid.PrebidInterstitialVastHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.AmazonNativeCommentsMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.AmazonVastCommentsHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.FacebookNativeCommentsHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.PrebidNativeCommentsMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.PrebidVastCommentsHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.RemoveAdsInNativeCommentsParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.SmaatoNativeCommentsMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.VerizonNativeCommentsHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.gallery.RemoveAdsInFeedParams
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

/**
 * The no-argument injectable constructor lets the injector create the helper without extra
 * bindings, and the Singleton scope gives each injector component one instance, so every caller in
 * that component shares the same delegates and parameter objects.
 */
@Singleton
class GarlaVelAppFeaturesHelper @Inject constructor() : BaseAppSettingsHelper() {
    /**
     * Settings come in two forms. Parameter classes are built with no arguments, so their
     * identifiers live inside those classes. The GarlaVelTypedAppSetting entries name theirs as a
     * string literal right here.
     */
    val ageRestrictionParams by appSetting(AgeRestrictionParams())
    /**
     * Built with the name alone, unlike publishForSubsOnly just below, which also passes true.
     * Check what GarlaVelTypedAppSetting does with that second argument before adding or removing
     * it.
     */
    val inapps by appSetting(GarlaVelTypedAppSetting("inapps_enabled_android"))
    /**
     * This is one of three entries that pass true as a second argument, together with
     * customFeaturedNotificationIcon and deleteWebViewLock; every other typed setting here uses
     * the single-argument form.
     */
    val publishForSubsOnly by appSetting(GarlaVelTypedAppSetting("publish_for_subs_only", true))

    /**
     * Every entry in this block is a parameter class built with no arguments, so its key and
     * defaults live in that class; property names differ from class names in places, as
     * openChatParams does from OpenChatsParams, so search for both.
     */
    val contentUploadVideoClip by appSetting(ContentUploadVideoClip())
    val coubParams by appSetting(CoubParams())
    val feedGarlaVelElementParams by appSetting(FeedGarlaVelElementParams())
    val openChatParams by appSetting(OpenChatsParams())
    val openedChatsRemoveContentParams by appSetting(OpenedChatsRemoveContentParams())
    val pinnedMemesParams by appSetting(PinnedMemesParams())
    val privateChatsParams by appSetting(PrivateChatsParams())
    val splashAnimationParams by appSetting(SplashAnimationParams())
    val tagsParams by appSetting(TagsParams())
    val uploadVideoFromDevice by appSetting(UploadVideoFromDevice())

    /**
     * This block mixes parameter classes with typed settings whose keys are written inline; for
     * the typed ones, the string literal is the only link to the remote key, so search call sites
     * by the property and configuration by the key.
     */
    val forceUpdateParams by appSetting(GarlaVelForceUpdateParams())
    val disableEmailVerification by appSetting(GarlaVelTypedAppSetting("disable_email_verification"))
    val newChats by appSetting(NewChatParams())
    val pushImageLoadTimeout by appSetting(PushImageLoadTimeout())
    val fbRegistrationDisabled by appSetting(GarlaVelTypedAppSetting("fb_registration_disabled"))
    /**
     * The name suggests a frequency, but the setting is backed by the whole GeoBannerParams, so
     * look up its fields in that class.
     */
    val geoBannerFreq by appSetting(GeoBannerParams())
    val anonymousSmiles by appSetting(GarlaVelTypedAppSetting("anonymous_smiles"))
    val enableCompressRequest by appSetting(EnableCompressRequest())
    /**
     * These two settings are independent keys that differ only by the _explore suffix; changing
     * one does not affect the other.
     */
    val openChatsAnnouncement by appSetting(GarlaVelTypedAppSetting("chat_open_chats_announcement"))
    val openChatsAnnouncementExplore by appSetting(GarlaVelTypedAppSetting("chat_open_chats_announcement_explore"))
    /**
     * The second argument true matches publishForSubsOnly and deleteWebViewLock.
     */
    val customFeaturedNotificationIcon by appSetting(
        GarlaVelTypedAppSetting(
            "custom_featured_notification_icon_android",
            true
        )
    )
    val mapFeature by appSetting(GarlaVelTypedAppSetting("map_feature"))
    val exploreEnabled by appSetting(GarlaVelTypedAppSetting("explore_enabled"))
    val fbPermissionUsage by appSetting(FacebookPermissionUsageParams())
    val facebookAuth by appSetting(GarlaVelTypedAppSetting("facebook_auth_android"))
    val pushImageUrlAnalyticsParams by appSetting(PushImageUrlAnalyticsParams())
    /**
     * Both data deletion keys end in _client while the property names end in Feature, so the key
     * cannot be derived from the property name.
     */
    val dataDeletionRequestFeature by appSetting(GarlaVelTypedAppSetting("data_deletion_request_client"))
    val dataDeletionMviArchFeature by appSetting(GarlaVelTypedAppSetting("data_deletion_mvi_arch_client"))
    val studioFeature by appSetting(StudioParams())
    val commentsFeature by appSetting(GarlaVelTypedAppSetting("comments_feature"))
    val disableEditingComments by appSetting(GarlaVelTypedAppSetting("disable_editing_comments"))
    val mainPageExplore by appSetting(GarlaVelTypedAppSetting("main_page_explore"))

    /**
     * Apart from the typed flags mixed in below, every entry in this block is a no-argument
     * parameter class whose key and defaults sit in that class.
     */
    val bitmapPoolParams by appSetting(BitmapPoolParams())
    val cacheParams by appSetting(CacheParams())
    val fetchParams by appSetting(FetchParams())
    val fetchThreadsParams by appSetting(FetchThreadsParams())
    val recyclerPoolAdjustmentParams by appSetting(RecyclerPoolAdjustmentParams())
    val terminationApiParams by appSetting(TerminationApiParams())
    val blockingContentIdsSync by appSetting(BlockingContentIdsParams())
    val workManagerFeaturesParams by appSetting(WorkManagerFeaturesParams())
    /**
     * The key puts android_ first, unlike keys such as facebook_auth_android that put it last, so
     * write it exactly as the configuration has it.
     */
    val nativeCrashLogs by appSetting(GarlaVelTypedAppSetting("android_native_crash_logs"))
    /**
     * This is the third entry passing true as a second argument, after publishForSubsOnly and
     * customFeaturedNotificationIcon.
     */
    val deleteWebViewLock by appSetting(GarlaVelTypedAppSetting("delete_webview_lock", true))
    val renderProcessAnalytics by appSetting(RenderProcessAnalyticsParams())
    val terminationWebViewAnalyticsParams by appSetting(TerminationWebViewAnalyticsParams())
    val terminationWebViewInAd by appSetting(GarlaVelTypedAppSetting("termination_webview_in_ad"))
    val backgroundUnreadDelayJobParams by appSetting(BackgroundUnreadDelayJobParams())
    val verticalFeedCustomPrefetchParams by appSetting(VerticalFeedCustomPrefetchParams())
    val terminationOnBackground by appSetting(GarlaVelTypedAppSetting("termination_on_background"))

    /**
     * Every entry in this block is a parameter class except requestMetrics at the end, which is a
     * typed setting with an inline key.
     */
    val batteryAnalyticsParams by appSetting(BatteryAnalyticsParams())
    val frameRateAnalyticsParams by appSetting(FrameRateAnalyticsParams())
    val logStatsParams by appSetting(LogStatsParams())
    /**
     * The property name does not match the backing class InnerStatParams, so look up its key and
     * fields under that class.
     */
    val analyticsStatsParams by appSetting(InnerStatParams())
    val lowMemoryAnalyticsParams by appSetting(LowMemoryAnalyticsParams())
    val memoryAnalyticsParams by appSetting(MemoryAnalyticsParams())
    val playerAnalyticsParams by appSetting(PlayerAnalyticsParams())
    val threadsAnalyticsParams by appSetting(ThreadsAnalyticsParams())
    val trimMemoryAnalyticsParams by appSetting(TrimMemoryAnalyticsParams())
    /**
     * It is backed by TrimThreadsParams2, whose name drops the Analytics word that the property
     * carries.
     */
    val trimThreadsAnalyticsParams2 by appSetting(TrimThreadsParams2())
    val requestMetrics by appSetting(GarlaVelTypedAppSetting("request_metrics"))

    /**
     * This is the only entry in its group, built with no arguments like the other parameter
     * classes.
     */
    val sendLocationParams by appSetting(SendLocationParams())

    /**
     * The key reverses the word order of the property name (ad_share_data_not for adNotShareData),
     * so search for the exact string when tracing it.
     */
    val adNotShareData by appSetting(GarlaVelTypedAppSetting("ad_share_data_not"))
    val ignoreBackoff by appSetting(GarlaVelTypedAppSetting("ignore_backoff"))
    val adsStateFix by appSetting(GarlaVelTypedAppSetting("ads_state_fix"))

    /**
     * Despite the Params suffix, this is a typed setting with the inline key banners_safe_mode,
     * not a parameter class.
     */
    val bannerSafeModeParams by appSetting(GarlaVelTypedAppSetting("banners_safe_mode"))
    val storeSafeModeFeature by appSetting(GarlaVelTypedAppSetting("store_safe_mode"))
    val vastVideoSettingsParams by appSetting(VastVideoSettingsParams())
    val nativeAdRetryTimeParams by appSetting(NativeAdRetryTimeParams())
    val amazonHeaderBiddingParams by appSetting(AmazonHeaderBiddingParams())
    /**
     * The anonymous object implements NativeMrecAdSettings without overriding anything, so it
     * compiles only while that interface has no abstract members, and it supplies that interface's
     * default behaviour; each helper instance gets its own object.
     */
    val amazonNativeMRECHeaderBiddingParams by appSetting(AmazonNativeMRECHeaderBiddingParams(object : NativeMrecAdSettings {}))
    /**
     * createFeedComponent runs once, while the helper is built; if it threw, constructing the
     * helper would fail and nothing could inject it.
     */
    val amazonVastHeaderBiddingParams by appSetting(AmazonVastHeaderBiddingParams(DefaultComponentFactory.createFeedComponent()))
    /**
     * Like the line above, createSyncComponent runs once at construction rather than on each read
     * of the property.
     */
    val facebookNativeHeaderBiddingParams by appSetting(FacebookNativeHeaderBiddingParams(DefaultComponentFactory.createSyncComponent()))
    /**
     * The key comes from AdsFeatureNames instead of a literal, so editing that constant changes
     * this setting's key and the key of any other code that reads the same constant.
     */
    val facebookAdvancedBidding by appSetting(
        GarlaVelTypedAppSetting(
            AdsFeatureNames.FACEBOOK_ADVANCED_BIDDING
        )
    )
    /**
     * Every entry from here to the end of the group is a no-argument bidding parameter class; the
     * Prebid, Smaato and Verizon entries are split by ad format, one class per format.
     */
    val prebidBannerHeaderBiddingParams by appSetting(PrebidBannerHeaderBiddingParams())
    val prebidNativeMRECHeaderBiddingParams by appSetting(PrebidNativeMRECHeaderBiddingParams())
    val prebidVastHeaderBiddingParams by appSetting(PrebidVastHeaderBiddingParams())
    val smaatoBannerHeaderBiddingParams by appSetting(SmaatoBannerHeaderBiddingParams())
    val smaatoNativeMRECHeaderBiddingParams by appSetting(SmaatoNativeMRECHeaderBiddingParams())
    val verizonHeaderBiddingParams by appSetting(VerizonHeaderBiddingParams())
    val verizonNativeHeaderBiddingParams by appSetting(VerizonNativeHeaderBiddingParams())
    /**
     * The property says Banner while the backing class is InmobiAdvancedBiddingParams, so go by
     * the class when tracing its key.
     */
    val inmobiBannerAdvancedBiddingParams by appSetting(InmobiAdvancedBiddingParams())
    val vungleAdvancedBiddingParams by appSetting(VungleAdvancedBiddingParams())
    val verizonAdvancedBiddingParams by appSetting(VerizonAdvancedBiddingParams())
    val appodealNativeHeaderBiddingParams by appSetting(AppodealNativeHeaderBiddingParams())
    val appodealBannerHeaderBiddingParams by appSetting(AppodealBannerHeaderBiddingParams())
    val appodealNativeMRECHeaderBiddingParams by appSetting(AppodealNativeMRECHeaderBiddingParams())

    /**
     * These entries come from the native_.comments package, separate from the feed-level bidding
     * classes above, and some property names reorder or repeat words of the class name, as
     * prebidNativeVastCommentsVastHeaderBiddingParams does for
     * PrebidVastCommentsHeaderBiddingParams.
     */
    val verizonNativeCommentsHeaderBiddingParams by appSetting(VerizonNativeCommentsHeaderBiddingParams())
    val smaatoNativeCommentsMRECHeaderBiddingParams by appSetting(SmaatoNativeCommentsMRECHeaderBiddingParams())
    val amazonNativeCommentsMRECHeaderBiddingParams by appSetting(AmazonNativeCommentsMRECHeaderBiddingParams())
    val prebidNativeCommentsMRECHeaderBiddingParams by appSetting(PrebidNativeCommentsMRECHeaderBiddingParams())
    val amazonNativeCommentsVastHeaderBiddingParams by appSetting(AmazonVastCommentsHeaderBiddingParams())
    val prebidNativeVastCommentsVastHeaderBiddingParams by appSetting(PrebidVastCommentsHeaderBiddingParams())
    val facebookNativeCommentsHeaderBiddingParams by appSetting(FacebookNativeCommentsHeaderBiddingParams())
    /**
     * Ad removal has two settings: this one from the comments package, and removeAdsInFeedParams
     * on the next line from the gallery package; each has its own key.
     */
    val removingAdsInCommentsParams by appSetting(RemoveAdsInNativeCommentsParams())
    val removeAdsInFeedParams by appSetting(RemoveAdsInFeedParams())

    /**
     * Amazon and Prebid each have a static and a VAST interstitial class from the interstitial
     * bidding packages, while the Appodeal interstitial class comes from the flat params package.
     */
    val amazonHeaderBiddingInterstitialParams by appSetting(AmazonInterstitialStaticHeaderBiddingParams())
    val amazonHeaderBiddingInterstitialVastParams by appSetting(AmazonInterstitialVASTHeaderBiddingParams())
    val prebidHeaderBiddingInterstitialStaticParams by appSetting(PrebidInterstitialStaticHeaderBiddingParams())
    val prebidHeaderBiddingInterstitialVastParams by appSetting(PrebidInterstitialVastHeaderBiddingParams())
    val appodealInterstitialHeaderBiddingParams by appSetting(AppodealInterstitialHeaderBiddingParams())

    /**
     * This is the only entry backed by a Config class rather than a Params class; its key and
     * defaults are in VerticalFeedAdsConfig.
     */
    val verticalFeedAdsConfig by appSetting(VerticalFeedAdsConfig())

    /**
     * The four login flags below all use keys ending in _auth_android, the same pattern as
     * facebookAuth in the earlier group.
     */
    val paidSubscriptionParams by appSetting(PaidSubscriptionParams())
    val odnoklassnikiAuth by appSetting(GarlaVelTypedAppSetting("odnoklassniki_auth_android"))
    val twitterAuth by appSetting(GarlaVelTypedAppSetting("twitter_auth_android"))
    val vkAuth by appSetting(GarlaVelTypedAppSetting("vk_auth_android"))
    val appleAuth by appSetting(GarlaVelTypedAppSetting("apple_auth_android"))

    /**
     * The in-house ad SDK's settings, copied into its AdSettings at start.
     */
    val mediationParams by appSetting(InHouseMediationParams())
    /**
     * The rest of this group passes three parameter classes, after mediationParams, and then three
     * typed settings keyed with an inhouse_ prefix.
     */
    val prebidParams by appSetting(InHousePrebidParams())
    val accountParams by appSetting(InHouseAccountParams())
    val mraidParams by appSetting(InHouseMraidParams())
    /**
     * Despite the Params suffix, this entry and the two below are typed settings with inline keys,
     * not parameter classes.
     */
    val playerParams by appSetting(GarlaVelTypedAppSetting("inhouse_player"))
    val interstitialParams by appSetting(GarlaVelTypedAppSetting("inhouse_interstitial"))
    val rewardedParams by appSetting(GarlaVelTypedAppSetting("inhouse_rewarded"))
}
