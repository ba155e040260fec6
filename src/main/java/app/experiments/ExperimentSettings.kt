package app.experiments

import app.adblocker.AdBlockerAnalyticsExperiment
import app.lanmelia.ExperimentNames
import app.experiments2.APExperiment
import app.experiments2.AddMemeFromSharing
import app.experiments2.AdmobInterstitialSeparatedActivityExperiment
import app.experiments2.AdsEngineV3
import app.experiments2.AdsSmartCacheExperiment
import app.experiments2.AmazonSdkBannerRenderingExperiment
import app.experiments2.AmazonSdkMrecRenderingExperiment
import app.experiments2.AppOpenSeparatedExperiment
import app.experiments2.AskToSmilePeriodicity
import app.experiments2.BackgroundThreadGoogleInitialization
import app.experiments2.BannerInHouseWaterfallV2
import app.experiments2.BlockingProblematicCreatives
import app.experiments2.CanaryExperiment
import app.experiments2.ClickVsPauseOnVast
import app.experiments2.CollectiveForUnlogged
import app.experiments2.ContentMappingExperiment
import app.experiments2.DeeplinkInFeatured
import app.experiments2.DeeplinkProjectElementExperiment
import app.experiments2.DisableEmailSignUp
import app.experiments2.DisableShortcutExperiment
import app.experiments2.DisabledExperimentsExperiment
import app.experiments2.ExoPlayerGlideCacheExperiment
import app.experiments2.ExtraFetchThreadsExperiment
import app.experiments2.FCBiddingMaxExperiment
import app.experiments2.FacebookBiddingDisable
import app.experiments2.FacebookPrebidBidding
import app.experiments2.FixDuplicatesActivityExperiment
import app.experiments2.FixedPositionContentExperiment
import app.experiments2.FullscreenNativeExperiment
import app.experiments2.RentaTiaProtection
import app.experiments2.GraviteBannerBiddingExperiment
import app.experiments2.HapticLikesSubsExperiment
import app.experiments2.HideNsfwExperiment
import app.experiments2.HorizontalFeedNewDesignExperiment
import app.experiments2.GarlaVelXTransition
import app.experiments2.InAppBoostMeme2
import app.experiments2.InAppColoredNicks
import app.experiments2.InterstitialActionExperiment
import app.experiments2.InterstitialOnAppLeftExperiment
import app.experiments2.InterstitialOnRepublishingExperiment
import app.experiments2.InterstitialOnSaveExperiment
import app.experiments2.InterstitialOnShareExperiment
import app.experiments2.InterstitialProgressBarExperiment
import app.experiments2.MaxAdsBannersV2Experiment
import app.experiments2.MaxInterstitialOnStartExperiment
import app.experiments2.MaxNativeMediation
import app.experiments2.MaxNativeMediationComments
import app.experiments2.MaxNativeMediationVerticalFeed
import app.experiments2.MenuBadgeExperiment
import app.experiments2.NativeAdCpmSortExperiment
import app.experiments2.NativeAdRefreshOnSwipeExperiment
import app.experiments2.NativeAdsInProfileFeedExperiment
import app.experiments2.NativeAdsLifetimeExperiment
import app.experiments2.NativeCommentsInHouseWaterfallV2
import app.experiments2.NativeDesignBordersExperiment
import app.experiments2.NativeInHouseWaterfallV2
import app.experiments2.NativeInHouseWaterfallVerticalFeedV2
import app.experiments2.NewFeedNameExperiment
import app.experiments2.NewMenuExperiment
import app.experiments2.NewTosExperiment
import app.experiments2.NimbusSdkBannerExperiment
import app.experiments2.NimbusSdkNativeExperiment
import app.experiments2.NoHideBannerExperiment
import app.experiments2.NotificationsScreenExperiment
import app.experiments2.OfferFeedExperiment
import app.experiments2.PaidSubscriptionEntryPointsExperiment
import app.experiments2.PaidSubscriptionExperiment
import app.experiments2.PaidSubscriptionReviewExperiment
import app.experiments2.PixalatePostbidSdkExperiment
import app.experiments2.PixalatePrebidSdkExperiment
import app.experiments2.PollPopupExperiment
import app.experiments2.PrebidSdkBannerRenderingExperiment
import app.experiments2.PrebidSdkMrecRenderingExperiment
import app.experiments2.PrebidSdkVastRenderingExperiment
import app.experiments2.PrebidServerLive
import app.experiments2.PrebidUserAgentMatchFsExperiment
import app.experiments2.PushesReminderPopupExperiment
import app.experiments2.RestartAfterBackground
import app.experiments2.SafetyAdExperiment
import app.experiments2.ScrollVideoTimeCodeExperiment
import app.experiments2.SharingNoInstagram
import app.experiments2.ShuffleChannelExperiment
import app.experiments2.StoreReviewsExperiment
import app.experiments2.SurveyExperiment
import app.experiments2.SwapLoginScreens
import app.experiments2.TagsInFeedExperiment
import app.experiments2.TagsInNewStudioExperiment
import app.experiments2.TerminationHandlingV3Experiment
import app.experiments2.TermsOfServiceOnboarding
import app.experiments2.TrendingComments
import app.experiments2.VerticalFeedAdsEngineV3
import app.experiments2.VerticalFeedNativeBackgroundExperiment
import app.experiments2.TorveNiaExperiment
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

// Every experiment is registered with the base helper, which backs the property.
class ExperimentSettings : BaseAppSettingsHelper() {
    /**
     * Kotlin runs these initializers top to bottom while the object is built, so declareSetting is
     * called once per line in this order. Moving a line changes that order, and a property read
     * before its own line has run would see an uninitialised delegate. Each line builds its own
     * new experiment instance, and every later read of the property goes through the delegate's
     * getValue rather than a stored field.
     */
    val askToSmilePeriodicity by declareSetting(AskToSmilePeriodicity())
    val collectiveForUnlogged by declareSetting(CollectiveForUnlogged())
    val storeReviewsExperiment by declareSetting(StoreReviewsExperiment())
    val swapLoginScreens by declareSetting(SwapLoginScreens())
    val trendingComments by declareSetting(TrendingComments())
    val addMemeFromSharing by declareSetting(AddMemeFromSharing())
    val sharingNoInstagram by declareSetting(SharingNoInstagram())
    val deeplinkInFeatured by declareSetting(DeeplinkInFeatured())
    /**
     * The leading m is part of the public property name that callers use. Renaming it means
     * changing every call site, while the experiment behind it stays the same.
     */
    val mMenuBadgeExperiment by declareSetting(MenuBadgeExperiment())
    val garlaVelXTransition by declareSetting(GarlaVelXTransition())
    val termsOfServiceOnboarding by declareSetting(TermsOfServiceOnboarding())
    val backgroundThreadGoogleInitialization by declareSetting(BackgroundThreadGoogleInitialization())
    val newTos by declareSetting(NewTosExperiment())
    val pollPopup by declareSetting(PollPopupExperiment())
    /**
     * The property name and the class name word the same setting differently (shortcutDisabled
     * versus DisableShortcutExperiment). Callers reach it only through the property name, so
     * renaming the class leaves them untouched.
     */
    val shortcutDisabled by declareSetting(DisableShortcutExperiment())
    val ap by declareSetting(APExperiment())
    val exoPlayerGlideCacheExperiment by declareSetting(ExoPlayerGlideCacheExperiment())
    val hideNsfw by declareSetting(HideNsfwExperiment())
    val horizontalFeedNewDesign by declareSetting(HorizontalFeedNewDesignExperiment())
    val surveyExperiment by declareSetting(SurveyExperiment())
    val deeplinkProjectElementExperiment by declareSetting(DeeplinkProjectElementExperiment())
    val hapticLikesSubs by declareSetting(HapticLikesSubsExperiment())
    val offerFeed by declareSetting(OfferFeedExperiment())
    val newChats by declareSetting(NewChatExperiment())
    val openChats by declareSetting(OpenChatsExperiment())
    val antispamChatsExperiment by declareSetting(AntispamChatsExperiment())
    val newFeedNameExperiment by declareSetting(NewFeedNameExperiment())
    val newMenuExperiment by declareSetting(NewMenuExperiment())
    val dynamicIconChangeExperiment by declareSetting(DynamicIconChangeExperiment())
    val dynamicIconChangeAbpvExperiment by declareSetting(DynamicIconChangeAbpvExperiment())
    /**
     * The m prefix here is part of the property name, as with mMenuBadgeExperiment, and callers
     * depend on it as written.
     */
    val mGuestsScreenDeleteExperiment by declareSetting(GuestsScreenDeleteExperiment())
    val roasExperiment by declareSetting(RoasExperiment())
    val tagsInNewStudio by declareSetting(TagsInNewStudioExperiment())
    val tagsInFeedExperiment by declareSetting(TagsInFeedExperiment())
    val shuffleChannelExperiment by declareSetting(ShuffleChannelExperiment())
    val scrollVideoTimeCodeExperiment by declareSetting(ScrollVideoTimeCodeExperiment())
    val torveNiaExperiment by declareSetting(TorveNiaExperiment())
    val notificationsScreenExperiment by declareSetting(NotificationsScreenExperiment())
    val paidSubscriptionExperiment by declareSetting(PaidSubscriptionExperiment())
    val paidSubscriptionReviewExperiment by declareSetting(PaidSubscriptionReviewExperiment())
    val paidSubscriptionEntryPointsExperiment by declareSetting(PaidSubscriptionEntryPointsExperiment())
    val fixedPositionContentExperiment by declareSetting(FixedPositionContentExperiment())
    val canaryExperiment by declareSetting(CanaryExperiment())
    /**
     * The property adds an Experiment suffix that the DisableEmailSignUp class does not have. Only
     * the property name is visible to callers.
     */
    val disableEmailSignUpExperiment by declareSetting(DisableEmailSignUp())
    val inAppBoostMeme2 by declareSetting(InAppBoostMeme2())
    val inAppColoredNicks by declareSetting(InAppColoredNicks())
    /**
     * This flag and verticalFeedAdsEngineV3 are separate declarations with separate instances.
     * Reading one never reads the other, even though their names overlap.
     */
    val adsEngineV3 by declareSetting(AdsEngineV3())
    val facebookBiddingDisable by declareSetting(FacebookBiddingDisable())
    val interstitialOnRepublishing by declareSetting(InterstitialOnRepublishingExperiment())
    val interstitialOnAppLeft by declareSetting(InterstitialOnAppLeftExperiment())
    val interstitialOnSave by declareSetting(InterstitialOnSaveExperiment())
    val interstitialOnShare by declareSetting(InterstitialOnShareExperiment())
    val interstitialAction by declareSetting(InterstitialActionExperiment())
    val interstitialProgressBar by declareSetting(InterstitialProgressBarExperiment())
    /**
     * The class comes from a different package from most of these, and the property is named for
     * params rather than for the experiment. Both it and the next line read the same way as every
     * other declaration here.
     */
    val nativeAdsInRepliesParams by declareSetting(AdsInRepliesExperiment())
    val nativeAdsInCommentsParams by declareSetting(AdsInCommentsExperiment())
    val rentaTiaProtectionExperiment by declareSetting(RentaTiaProtection())
    val verticalFeedAdsEngineV3 by declareSetting(VerticalFeedAdsEngineV3())
    val clickVsPauseOnVast by declareSetting(ClickVsPauseOnVast())
    val maxAdsBannersV2Experiment by declareSetting(MaxAdsBannersV2Experiment())
    /**
     * The property name says Custom where the class name does not. Search for both when tracing
     * where this experiment is used.
     */
    val nativeAdCustomLifetimeExperiment by declareSetting(NativeAdsLifetimeExperiment())
    val nativeAdCpmSortExperiment by declareSetting(NativeAdCpmSortExperiment())
    val prebidServerLiveExperiment by declareSetting(PrebidServerLive())
    val facebookPrebidBidding by declareSetting(FacebookPrebidBidding())
    val prebidUserAgentMatchFs by declareSetting(PrebidUserAgentMatchFsExperiment())
    /**
     * The three MaxNativeMediation declarations are independent properties, each backed by its own
     * experiment object. A change to one class does not reach the other two through this file.
     */
    val maxNativeMediation by declareSetting(MaxNativeMediation())
    val maxNativeMediationVerticalFeed by declareSetting(MaxNativeMediationVerticalFeed())
    val maxNativeMediationComments by declareSetting(MaxNativeMediationComments())
    /**
     * The four InHouseWaterfallV2 declarations follow the same one-class-one-property pattern.
     * They are not grouped or linked here beyond sitting next to each other.
     */
    val bannerInHouseWaterfallV2 by declareSetting(BannerInHouseWaterfallV2())
    val nativeInHouseWaterfallV2 by declareSetting(NativeInHouseWaterfallV2())
    val nativeInHouseWaterfallVerticalFeedV2 by declareSetting(NativeInHouseWaterfallVerticalFeedV2())
    val nativeCommentsInHouseWaterfallV2 by declareSetting(NativeCommentsInHouseWaterfallV2())
    /**
     * This is the default-constructed twin of the clone declared on the next line.
     */
    val admobInterstitialSeparatedActivity by declareSetting(AdmobInterstitialSeparatedActivityExperiment())
    /**
     * This is the same experiment class as the line above, but built with the name from
     * ExperimentNames.interstitialCacheName() instead of its default. That lets one type be
     * declared twice in this helper, and the name argument is the only difference between the two
     * calls. Keep the argument, or the two declarations become indistinguishable apart from their
     * property names.
     */
    val admobInterstitialSeparatedActivityClone by declareSetting(AdmobInterstitialSeparatedActivityExperiment(ExperimentNames.interstitialCacheName()))
    val maxInterstitialOnStart by declareSetting(MaxInterstitialOnStartExperiment())
    val admobAppOpenSeparatedActivity by declareSetting(AppOpenSeparatedExperiment())
    val amazonBannerSdkRendering by declareSetting(AmazonSdkBannerRenderingExperiment())
    val amazonMrecSdkRendering by declareSetting(AmazonSdkMrecRenderingExperiment())
    val prebidBannerSdkRendering by declareSetting(PrebidSdkBannerRenderingExperiment())
    val prebidMrecSdkRendering by declareSetting(PrebidSdkMrecRenderingExperiment())
    val prebidVastSdkRendering by declareSetting(PrebidSdkVastRenderingExperiment())
    val adsSmartCache by declareSetting(AdsSmartCacheExperiment())
    val fullscreenNative by declareSetting(FullscreenNativeExperiment())
    val nativeAdsRefreshOnSwipe by declareSetting(NativeAdRefreshOnSwipeExperiment())
    val contentMapping by declareSetting(ContentMappingExperiment())
    val nativeAdsInProfileFeedExperiment by declareSetting(NativeAdsInProfileFeedExperiment())
    val blockingProblematicCreatives by declareSetting(BlockingProblematicCreatives())
    val pixalatePostbidSdkExperiment by declareSetting(PixalatePostbidSdkExperiment())
    val nimbusSdkBannerExperiment by declareSetting(NimbusSdkBannerExperiment())
    val graviteBannerBiddingExperiment by declareSetting(GraviteBannerBiddingExperiment())
    val nimbusSdkNativeExperiment by declareSetting(NimbusSdkNativeExperiment())
    val pixalatePrebidSdkExperiment by declareSetting(PixalatePrebidSdkExperiment())
    val pushesReminderPopupExperiment by declareSetting(PushesReminderPopupExperiment())
    val safetyAdExperiment by declareSetting(SafetyAdExperiment())
    val verticalFeedNativeBackgroundExperiment by declareSetting(VerticalFeedNativeBackgroundExperiment())
    val nativeDesignBordersExperiment by declareSetting(NativeDesignBordersExperiment())
    val fcBiddingMaxExperiment by declareSetting(FCBiddingMaxExperiment())
    val noHideBannerExperiment by declareSetting(NoHideBannerExperiment())
    val restartAfterBackground by declareSetting(RestartAfterBackground())
    val adBlockerAnalyticsExperiment by declareSetting(AdBlockerAnalyticsExperiment())
    /**
     * This is declared and read exactly like every other experiment in this class. Nothing in this
     * file treats it specially or consults it when the other properties are built.
     */
    val disabledExperiments by declareSetting(DisabledExperimentsExperiment())
    val terminationHandlingV3Experiment by declareSetting(TerminationHandlingV3Experiment())
    val extraFetchThreadsExperiment by declareSetting(ExtraFetchThreadsExperiment())
    /**
     * A new experiment is added by importing its class and declaring one more delegated val here.
     * Appending it at the end makes its declareSetting call the last one made during construction.
     */
    val fixDuplicatesActivityExperiment by declareSetting(FixDuplicatesActivityExperiment())
}
