/*
 * Gathers the app's experiment and feature settings into one injectable object. Each read-only
 * property is a Kotlin delegated property whose delegate comes from declareSetting on
 * BaseAppSettingsHelper, given a freshly built experiment or settings object. The delegate
 * expressions run as part of the constructor, so declareSetting is called once per property, top
 * to bottom in declaration order, when the injector builds the instance. Each read afterwards goes
 * through that delegate, so what a caller sees is decided by the base helper, not by this class.
 * @Singleton asks the injector to share one instance within its scope.
 */
package app.experiments

import app.adblocker.AdBlockerAnalyticsExperiment
import app.lanmelia.ExperimentNames
import app.experiments2.ContentMappingExperiment
import app.experiments2.FixDuplicatesActivityExperiment
import app.experiments2.FixedPositionContentExperiment
import app.experiments2.InterstitialActionExperiment
import app.experiments2.InterstitialOnAppLeftExperiment
import app.experiments2.InterstitialOnRepublishingExperiment
import app.experiments2.InterstitialOnSaveExperiment
import app.experiments2.InterstitialOnShareExperiment
import app.experiments2.NativeDesignBordersExperiment
import app.experiments2.NoHideBannerSettings
import app.experiments2.OfferFeedExperiment
import app.experiments2.ShuffleChannelExperiment
import app.experiments2.TorveNiaExperiment
import app.experiments2.WebViewTerminationHandlingExperiment
import app.experiments2.AdBidExperiment
import app.experiments2.AdIdSettings
import app.experiments2.AdsPositionDefaultSettings
import app.experiments2.AmazonRenderingBannerExperiment
import app.experiments2.AmazonRenderingMrecExperiment
import app.experiments2.AskToSmileExperiment
import app.experiments2.BackgroundGoogleInitExperiment
import app.experiments2.BannerWaterfallExperiment
import app.experiments2.BiddingBannerSettings
import app.experiments2.BiddingNativeSettings
import app.experiments2.BirthdayDeeplinkPromo
import app.experiments2.ColoredNickSettings
import app.experiments2.CpmSortingSettings
import app.experiments2.DeactivatedExperimentsSettings
import app.experiments2.DeeplinkFeaturedExperiment
import app.experiments2.DefaultLimitsSettings
import app.experiments2.DesignVariantExperiment
import app.experiments2.DisableShortcutSettings
import app.experiments2.EmailSignUpDisabledExperiment
import app.experiments2.ExoCacheSettings
import app.experiments2.ExperimentCanarySettings
import app.experiments2.ExpiredCreativesDeletionExperiment
import app.experiments2.FacebookBiddingSettings
import app.experiments2.FbPrebidServerSettings
import app.experiments2.FeaturedSettings
import app.experiments2.FeedDesignExperiment
import app.experiments2.FeedsNameExperiment
import app.experiments2.FetchThreadsSettings
import app.experiments2.GarlavelXTransitionExperiment
import app.experiments2.HapticFeedbackExperiment
import app.experiments2.InappBoostMemeExperiment
import app.experiments2.InterstitialCacheExperiment
import app.experiments2.InterstitialCacheSettings
import app.experiments2.InterstitialProgressExperiment
import app.experiments2.LoginScreensSwapExperiment
import app.experiments2.MaxAdUnitSettings
import app.experiments2.MaxAdsConfig
import app.experiments2.MaxInterstitialSettings
import app.experiments2.MemeSharingSettings
import app.experiments2.MenuBadgeSettings
import app.experiments2.MenuChannelsExperiment
import app.experiments2.NativeAdsProfileFeedExperiment
import app.experiments2.NativeCommentsWaterfallConfig
import app.experiments2.NativeWaterfallConfig
import app.experiments2.NativeWaterfallExperiment
import app.experiments2.NotificationsScreenSettings
import app.experiments2.OnboardingTermsSettings
import app.experiments2.PaidSubscriptionFeatures
import app.experiments2.PixalateAnalyticsSettings
import app.experiments2.PixalatePrebidExperiment
import app.experiments2.PollPopupSettings
import app.experiments2.PrebidBannerFallbackSettings
import app.experiments2.PrebidBannerSettings
import app.experiments2.PrebidMrecFallbackSettings
import app.experiments2.PrebidMrecSettings
import app.experiments2.PrebidUrlSettings
import app.experiments2.PrebidUserAgentSettings
import app.experiments2.PushReminderSettings
import app.experiments2.RenderTerminationSettings
import app.experiments2.RentatiaProtectionExperiment
import app.experiments2.RestartAfterBackgroundExperiment
import app.experiments2.RetrySettingExperiment
import app.experiments2.ReviewPaidSubscriptionFeatures
import app.experiments2.RewatchAdsSettings
import app.experiments2.SafetyAdReviewExperiment
import app.experiments2.ScrollVideoTimecodeExperiment
import app.experiments2.SensitiveContentExperiment
import app.experiments2.SharingNoInstagramExperiment
import app.experiments2.ShowTagsExperiment
import app.experiments2.SmartCacheExperiment
import app.experiments2.StoreReviewExperiment
import app.experiments2.SubscriptionEntryPoints
import app.experiments2.SurveyWebviewExperiment
import app.experiments2.TagsInNewStudioSettings
import app.experiments2.TermsOfServiceExperiment
import app.experiments2.TrendingCommentsSettings
import app.experiments2.UnloggedCollectiveExperiment
import app.experiments2.VastClickPauseExperiment
import app.experiments2.VastFourSettings
import app.experiments2.VerticalFeedBackgroundExperiment
import app.settings.helper.BaseAppSettingsHelper
import mobi.garlavel.app.ab.params.AdsInCommentsExperiment
import mobi.garlavel.app.ab.params.AdsInRepliesExperiment
import mobi.garlavel.app.features.params.AntispamChatsExperiment
import mobi.garlavel.app.features.params.DynamicIconChangeAbpvExperiment
import mobi.garlavel.app.features.params.DynamicIconChangeExperiment
import mobi.garlavel.app.features.params.GuestsScreenDeleteExperiment
import mobi.garlavel.app.features.params.NewChatExperiment
import mobi.garlavel.app.features.params.OpenChatsExperiment
import mobi.garlavel.app.features.params.RoasExperiment
import javax.inject.Inject
import javax.inject.Singleton

// Every experiment is registered with the base helper, which backs the property.
@Singleton
class ExperimentSettings @Inject constructor() : BaseAppSettingsHelper() {
    /**
     * The property name is what callers use, while the object passed in decides which experiment
     * is read, and the two are often worded differently (askToSmilePeriodicity versus
     * AskToSmileExperiment). When tracing a behaviour, search for both names.
     */
    val askToSmilePeriodicity by declareSetting(AskToSmileExperiment())
    val collectiveForUnlogged by declareSetting(UnloggedCollectiveExperiment())
    val storeReviewsExperiment by declareSetting(StoreReviewExperiment())
    val swapLoginScreens by declareSetting(LoginScreensSwapExperiment())
    val trendingComments by declareSetting(TrendingCommentsSettings())
    val addMemeFromSharing by declareSetting(MemeSharingSettings())
    val sharingNoInstagram by declareSetting(SharingNoInstagramExperiment())
    val deeplinkInFeatured by declareSetting(DeeplinkFeaturedExperiment())
    val mMenuBadgeExperiment by declareSetting(MenuBadgeSettings())
    /**
     * The property spells garlaVelX with a capital V and the class spells GarlavelX, so callers
     * must match the property's casing exactly.
     */
    val garlaVelXTransition by declareSetting(GarlavelXTransitionExperiment())
    val termsOfServiceOnboarding by declareSetting(OnboardingTermsSettings())
    val backgroundThreadGoogleInitialization by declareSetting(BackgroundGoogleInitExperiment())
    /**
     * newTos and termsOfServiceOnboarding are separate properties backed by two different classes,
     * TermsOfServiceExperiment and OnboardingTermsSettings, and nothing here ties one to the
     * other.
     */
    val newTos by declareSetting(TermsOfServiceExperiment())
    val pollPopup by declareSetting(PollPopupSettings())
    /**
     * The property name and the class name word the same setting differently (shortcutDisabled
     * versus DisableShortcutSettings). Callers reach it only through the property name, so
     * renaming the class leaves them untouched.
     */
    val shortcutDisabled by declareSetting(DisableShortcutSettings())
    val featuredSettings by declareSetting(FeaturedSettings())
    val exoPlayerGlideCacheExperiment by declareSetting(ExoCacheSettings())
    val hideNsfw by declareSetting(SensitiveContentExperiment())
    val horizontalFeedNewDesign by declareSetting(FeedDesignExperiment())
    val surveyExperiment by declareSetting(SurveyWebviewExperiment())
    /**
     * Backed by BirthdayDeeplinkPromo even though the property is named for a project element
     * deeplink, so look for the class name when tracing its use.
     */
    val deeplinkProjectElementExperiment by declareSetting(BirthdayDeeplinkPromo())
    val hapticLikesSubs by declareSetting(HapticFeedbackExperiment())
    val offerFeed by declareSetting(OfferFeedExperiment())
    /**
     * This property and the ones down to roasExperiment take their classes from
     * mobi.garlavel.app.features.params, not app.experiments2. declareSetting therefore accepts
     * types from both packages, and these classes must be looked up in that package.
     */
    val newChats by declareSetting(NewChatExperiment())
    val openChats by declareSetting(OpenChatsExperiment())
    val antispamChatsExperiment by declareSetting(AntispamChatsExperiment())
    val newFeedNameExperiment by declareSetting(FeedsNameExperiment())
    val newMenuExperiment by declareSetting(MenuChannelsExperiment())
    /**
     * The two dynamic icon properties are built from two different classes,
     * DynamicIconChangeExperiment and DynamicIconChangeAbpvExperiment, and each is declared on its
     * own.
     */
    val dynamicIconChangeExperiment by declareSetting(DynamicIconChangeExperiment())
    val dynamicIconChangeAbpvExperiment by declareSetting(DynamicIconChangeAbpvExperiment())
    val mGuestsScreenDeleteExperiment by declareSetting(GuestsScreenDeleteExperiment())
    val roasExperiment by declareSetting(RoasExperiment())
    val tagsInNewStudio by declareSetting(TagsInNewStudioSettings())
    val tagsInFeedExperiment by declareSetting(ShowTagsExperiment())
    val shuffleChannelExperiment by declareSetting(ShuffleChannelExperiment())
    val scrollVideoTimeCodeExperiment by declareSetting(ScrollVideoTimecodeExperiment())
    val torveNiaExperiment by declareSetting(TorveNiaExperiment())
    val notificationsScreenExperiment by declareSetting(NotificationsScreenSettings())
    /**
     * The three paidSubscription properties are backed by three unrelated classes. None of them is
     * derived from another here, so each has to be changed separately.
     */
    val paidSubscriptionExperiment by declareSetting(PaidSubscriptionFeatures())
    val paidSubscriptionReviewExperiment by declareSetting(ReviewPaidSubscriptionFeatures())
    val paidSubscriptionEntryPointsExperiment by declareSetting(SubscriptionEntryPoints())
    val fixedPositionContentExperiment by declareSetting(FixedPositionContentExperiment())
    val canaryExperiment by declareSetting(ExperimentCanarySettings())
    /**
     * The property is named for disabling e-mail sign-up, the class EmailSignUpDisabledExperiment.
     * Only the property name is visible to callers.
     */
    val disableEmailSignUpExperiment by declareSetting(EmailSignUpDisabledExperiment())
    val inAppBoostMeme2 by declareSetting(InappBoostMemeExperiment())
    val inAppColoredNicks by declareSetting(ColoredNickSettings())
    /**
     * adsEngineV3 is backed by RetrySettingExperiment, while verticalFeedAdsEngineV3 further down
     * is backed by DefaultLimitsSettings. They share a name suffix but not a class or a delegate.
     */
    val adsEngineV3 by declareSetting(RetrySettingExperiment())
    /**
     * The word disable in the property name adds nothing to the value. What a read returns is set
     * by FacebookBiddingSettings through the base helper.
     */
    val facebookBiddingDisable by declareSetting(FacebookBiddingSettings())
    /**
     * Each interstitial trigger (republishing, leaving the app, save, share, action, progress bar)
     * has its own experiment class and property, so switching one off here leaves the others as
     * they are.
     */
    val interstitialOnRepublishing by declareSetting(InterstitialOnRepublishingExperiment())
    val interstitialOnAppLeft by declareSetting(InterstitialOnAppLeftExperiment())
    val interstitialOnSave by declareSetting(InterstitialOnSaveExperiment())
    val interstitialOnShare by declareSetting(InterstitialOnShareExperiment())
    val interstitialAction by declareSetting(InterstitialActionExperiment())
    val interstitialProgressBar by declareSetting(InterstitialProgressExperiment())
    /**
     * Both ads-in-replies and ads-in-comments classes come from mobi.garlavel.app.ab.params, a
     * third source package alongside app.experiments2 and features.params.
     */
    val nativeAdsInRepliesParams by declareSetting(AdsInRepliesExperiment())
    val nativeAdsInCommentsParams by declareSetting(AdsInCommentsExperiment())
    val rentaTiaProtectionExperiment by declareSetting(RentatiaProtectionExperiment())
    val verticalFeedAdsEngineV3 by declareSetting(DefaultLimitsSettings())
    val clickVsPauseOnVast by declareSetting(VastClickPauseExperiment())
    val maxAdsBannersV2Experiment by declareSetting(MaxAdsConfig())
    /**
     * The property is named for native ad lifetimes, the class for deleting expired creatives.
     * Search for both when tracing where this experiment is used.
     */
    val nativeAdCustomLifetimeExperiment by declareSetting(ExpiredCreativesDeletionExperiment())
    val nativeAdCpmSortExperiment by declareSetting(CpmSortingSettings())
    val prebidServerLiveExperiment by declareSetting(PrebidUrlSettings())
    val facebookPrebidBidding by declareSetting(FbPrebidServerSettings())
    val prebidUserAgentMatchFs by declareSetting(PrebidUserAgentSettings())
    /**
     * The three maxNativeMediation declarations are independent properties, each backed by its own
     * experiment object. A change to one class does not reach the other two through this file.
     */
    val maxNativeMediation by declareSetting(AdsPositionDefaultSettings())
    val maxNativeMediationVerticalFeed by declareSetting(PrebidBannerFallbackSettings())
    val maxNativeMediationComments by declareSetting(PrebidMrecFallbackSettings())
    /**
     * The four InHouseWaterfallV2 properties follow the same one-class-one-property pattern.
     * They are not grouped or linked here beyond sitting next to each other.
     */
    val bannerInHouseWaterfallV2 by declareSetting(BannerWaterfallExperiment())
    val nativeInHouseWaterfallV2 by declareSetting(NativeWaterfallExperiment())
    val nativeInHouseWaterfallVerticalFeedV2 by declareSetting(NativeWaterfallConfig())
    val nativeCommentsInHouseWaterfallV2 by declareSetting(NativeCommentsWaterfallConfig())
    /**
     * This property and the clone on the next line both build InterstitialCacheSettings. This one
     * uses the constructor defaults, while the clone passes
     * ExperimentNames.interstitialCacheName(), so they are two separate objects that differ only
     * in that argument. A change to the class's constructor affects both declarations.
     */
    val admobInterstitialSeparatedActivity by declareSetting(InterstitialCacheSettings())
    val admobInterstitialSeparatedActivityClone by declareSetting(InterstitialCacheSettings(ExperimentNames.interstitialCacheName()))
    val maxInterstitialOnStart by declareSetting(MaxInterstitialSettings())
    /**
     * Uses InterstitialCacheExperiment, a different class from the InterstitialCacheSettings
     * behind the two properties above despite the similar name.
     */
    val admobAppOpenSeparatedActivity by declareSetting(InterstitialCacheExperiment())
    /**
     * The five SdkRendering properties cover Amazon and Prebid banner and MREC, plus Prebid VAST.
     * Each is backed by its own class, and the VAST one is backed by VastFourSettings.
     */
    val amazonBannerSdkRendering by declareSetting(AmazonRenderingBannerExperiment())
    val amazonMrecSdkRendering by declareSetting(AmazonRenderingMrecExperiment())
    val prebidBannerSdkRendering by declareSetting(PrebidBannerSettings())
    val prebidMrecSdkRendering by declareSetting(PrebidMrecSettings())
    val prebidVastSdkRendering by declareSetting(VastFourSettings())
    val adsSmartCache by declareSetting(SmartCacheExperiment())
    val fullscreenNative by declareSetting(DesignVariantExperiment())
    val nativeAdsRefreshOnSwipe by declareSetting(RewatchAdsSettings())
    val contentMapping by declareSetting(ContentMappingExperiment())
    val nativeAdsInProfileFeedExperiment by declareSetting(NativeAdsProfileFeedExperiment())
    val blockingProblematicCreatives by declareSetting(AdIdSettings())
    /**
     * The Pixalate postbid and prebid properties are separate declarations with separate classes,
     * PixalateAnalyticsSettings and PixalatePrebidExperiment.
     */
    val pixalatePostbidSdkExperiment by declareSetting(PixalateAnalyticsSettings())
    /**
     * The nimbus banner and native properties use BiddingBannerSettings and BiddingNativeSettings,
     * while the gravite banner property between them uses AdBidExperiment. The property prefixes
     * do not match the class names.
     */
    val nimbusSdkBannerExperiment by declareSetting(BiddingBannerSettings())
    val graviteBannerBiddingExperiment by declareSetting(AdBidExperiment())
    val nimbusSdkNativeExperiment by declareSetting(BiddingNativeSettings())
    val pixalatePrebidSdkExperiment by declareSetting(PixalatePrebidExperiment())
    val pushesReminderPopupExperiment by declareSetting(PushReminderSettings())
    val safetyAdExperiment by declareSetting(SafetyAdReviewExperiment())
    val verticalFeedNativeBackgroundExperiment by declareSetting(VerticalFeedBackgroundExperiment())
    val nativeDesignBordersExperiment by declareSetting(NativeDesignBordersExperiment())
    val fcBiddingMaxExperiment by declareSetting(MaxAdUnitSettings())
    /**
     * webViewTerminationHandlingV2 and terminationHandlingV3Experiment are independent properties
     * with different classes, and reading one does not consult the other in this class.
     */
    val webViewTerminationHandlingV2 by declareSetting(WebViewTerminationHandlingExperiment())
    val noHideBannerExperiment by declareSetting(NoHideBannerSettings())
    val restartAfterBackground by declareSetting(RestartAfterBackgroundExperiment())
    /**
     * The only class here taken from app.adblocker. It is registered like the rest.
     */
    val adBlockerAnalyticsExperiment by declareSetting(AdBlockerAnalyticsExperiment())
    /**
     * disabledExperiments is declared like any other setting, and this class does not pass it to
     * the other declarations or check it when they are read.
     */
    val disabledExperiments by declareSetting(DeactivatedExperimentsSettings())
    val terminationHandlingV3Experiment by declareSetting(RenderTerminationSettings())
    val extraFetchThreadsExperiment by declareSetting(FetchThreadsSettings())
    /**
     * Declaration order is the order of the declareSetting calls, so a property added at the end
     * of the class is registered after all the others.
     */
    val fixDuplicatesActivityExperiment by declareSetting(FixDuplicatesActivityExperiment())
}
