/*
 * Gathers the app's experiment and feature-flag settings into one injectable object, with one
 * read-only property per experiment. Each property hands a freshly constructed experiment
 * descriptor to settingDelegate from BaseAppSettingsHelper. Reads of the property are answered by
 * the delegate that call returns, so how values are stored, fetched or defaulted lives entirely in
 * the base class. Descriptors come from two packages, the settings experiments entities and the ab
 * params, and settingDelegate accepts both. The class is annotated @Singleton with an injectable
 * no-argument constructor, so consumers get it through injection and the injector builds it once.
 * Nothing here needs calling in a particular order.
 */
package mobi.garlavel.app.settings

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.ab.params.DisableShortcut
import mobi.garlavel.app.ab.params.ElementOnFiftiethPositionExperiment
import mobi.garlavel.app.ab.params.RedditBannerExperiment
import mobi.garlavel.app.ab.params.VastAdsInCommentsExperiment
import mobi.garlavel.app.settings.entities.experiments.AchievementsSystem
import mobi.garlavel.app.settings.entities.experiments.AddMemeFromSharing
import mobi.garlavel.app.settings.entities.experiments.AdsEngineV3
import mobi.garlavel.app.settings.entities.experiments.AdsSoundEnabled
import mobi.garlavel.app.settings.entities.experiments.AgeRequest2
import mobi.garlavel.app.settings.entities.experiments.AppodealAdsExperiment
import mobi.garlavel.app.settings.entities.experiments.AskToSmilePeriodicity
import mobi.garlavel.app.settings.entities.experiments.ChooseOptimalBitrate
import mobi.garlavel.app.settings.entities.experiments.CollectiveForUnlogged
import mobi.garlavel.app.settings.entities.experiments.CommentOnlyLike
import mobi.garlavel.app.settings.entities.experiments.ContentBitmapsTiling
import mobi.garlavel.app.settings.entities.experiments.ContentViewedTimeEvent
import mobi.garlavel.app.settings.entities.experiments.CustomNotification
import mobi.garlavel.app.settings.entities.experiments.DeeplinkInFeatured
import mobi.garlavel.app.settings.entities.experiments.DisableVerticalSwipes
import mobi.garlavel.app.settings.entities.experiments.DislikeFeatured
import mobi.garlavel.app.settings.entities.experiments.FBLoginOnBoarding
import mobi.garlavel.app.settings.entities.experiments.FacebookBiddingDisable
import mobi.garlavel.app.settings.entities.experiments.FacebookLikeSharingButton
import mobi.garlavel.app.settings.entities.experiments.FakeUnreads
import mobi.garlavel.app.settings.entities.experiments.FeaturedCollectiveTabsInMenu
import mobi.garlavel.app.settings.entities.experiments.FeedConnectionType
import mobi.garlavel.app.settings.entities.experiments.RentaTiaProtection
import mobi.garlavel.app.settings.entities.experiments.HideCollective
import mobi.garlavel.app.settings.entities.experiments.HttpClientSettings
import mobi.garlavel.app.settings.entities.experiments.GarlaVelXTransition
import mobi.garlavel.app.settings.entities.experiments.InAppBoostMeme
import mobi.garlavel.app.settings.entities.experiments.InAppBoostMeme2
import mobi.garlavel.app.settings.entities.experiments.InAppColoredNicks
import mobi.garlavel.app.settings.entities.experiments.InAppPromoteAccount
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnStartExperiment
import mobi.garlavel.app.settings.entities.experiments.LocationBanner
import mobi.garlavel.app.settings.entities.experiments.MLSoundEnabledFeature
import mobi.garlavel.app.settings.entities.experiments.MarkAllAsReadOnBoarding
import mobi.garlavel.app.settings.entities.experiments.MenuBadge
import mobi.garlavel.app.settings.entities.experiments.NativeAdFrequencyOnboardingExperiment
import mobi.garlavel.app.settings.entities.experiments.NativeAdsInCommentsExperiment
import mobi.garlavel.app.settings.entities.experiments.NewDesignForNativeAds
import mobi.garlavel.app.settings.entities.experiments.NewSectionNames
import mobi.garlavel.app.settings.entities.experiments.NextElementSwipe
import mobi.garlavel.app.settings.entities.experiments.OnBoardingGuide2
import mobi.garlavel.app.settings.entities.experiments.PagingLibrary3InComments
import mobi.garlavel.app.settings.entities.experiments.PrebidServerExperiment
import mobi.garlavel.app.settings.entities.experiments.ProtectiveMediaExperiment
import mobi.garlavel.app.settings.entities.experiments.RankingSessionTimeExperiment
import mobi.garlavel.app.settings.entities.experiments.RecommendedFeed
import mobi.garlavel.app.settings.entities.experiments.RemoveSecondaryRestorationExperiment
import mobi.garlavel.app.settings.entities.experiments.RenameSubscribeToFollow
import mobi.garlavel.app.settings.entities.experiments.ReorderedSharingPopup
import mobi.garlavel.app.settings.entities.experiments.SaveVideo
import mobi.garlavel.app.settings.entities.experiments.SexAgeFullscreens
import mobi.garlavel.app.settings.entities.experiments.SharingNoInstagram
import mobi.garlavel.app.settings.entities.experiments.SharingPopup
import mobi.garlavel.app.settings.entities.experiments.SmileButtonDesign
import mobi.garlavel.app.settings.entities.experiments.SmilesForUnlogged
import mobi.garlavel.app.settings.entities.experiments.SmsText
import mobi.garlavel.app.settings.entities.experiments.SnapchatSharing
import mobi.garlavel.app.settings.entities.experiments.SpecialContentOnBoarding4Gender
import mobi.garlavel.app.settings.entities.experiments.StoreReviewsExperiment
import mobi.garlavel.app.settings.entities.experiments.SwapLoginScreens
import mobi.garlavel.app.settings.entities.experiments.SwipeOnFirstContent
import mobi.garlavel.app.settings.entities.experiments.TapInstedSwipe
import mobi.garlavel.app.settings.entities.experiments.TopForSubscribe
import mobi.garlavel.app.settings.entities.experiments.TrendingComments
import mobi.garlavel.app.settings.entities.experiments.UserInterests
import mobi.garlavel.app.settings.entities.experiments.VerticalFeed
import mobi.garlavel.app.settings.entities.experiments.VerticalFeedAdsEngineV3
import mobi.garlavel.app.settings.entities.experiments.VerticalFeedV2
import mobi.garlavel.app.settings.entities.experiments.VideoSubtitles
import mobi.garlavel.app.settings.entities.experiments.WithoutThumbnailsVideo
import mobi.garlavel.app.settings.entities.experiments.WizardDisable
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

// Each experiment is exposed through a read-only delegate supplied by the base settings helper.
@Singleton
class GarlaVelAppExperimentsHelper @Inject constructor() : BaseAppSettingsHelper() {

    /**
     * Delegate expressions run in declaration order while the object is constructed, after the
     * BaseAppSettingsHelper constructor has finished, so settingDelegate can rely on any state the
     * base sets up in its own initialization. Each descriptor, here AskToSmilePeriodicity, is
     * built once per helper instance and kept in the compiler-generated delegate field. Later
     * reads of askToSmilePeriodicity go through that delegate rather than constructing a new
     * descriptor.
     */
    val askToSmilePeriodicity by settingDelegate(AskToSmilePeriodicity())
    val onBoardingGuide2 by settingDelegate(OnBoardingGuide2())
    val saveVideo by settingDelegate(SaveVideo())
    val dislikeFeatured by settingDelegate(DislikeFeatured())
    val achievementsSystem by settingDelegate(AchievementsSystem())
    val collectiveForUnlogged by settingDelegate(CollectiveForUnlogged())
    val disableVerticalSwipes by settingDelegate(DisableVerticalSwipes())
    val facebookLikeSharingButton by settingDelegate(FacebookLikeSharingButton())
    val fbLoginOnBoarding by settingDelegate(FBLoginOnBoarding())
    val featuredCollectiveTabsInMenu by settingDelegate(FeaturedCollectiveTabsInMenu())
    /**
     * No type is declared on most of these properties, so each one's type is whatever getValue on
     * the delegate returned by settingDelegate yields for that descriptor. Changing
     * settingDelegate's signature changes the type every such caller sees.
     */
    val feedConnectionType by settingDelegate(FeedConnectionType())
    val hideCollective by settingDelegate(HideCollective())
    val locationBanner by settingDelegate(LocationBanner())
    val markAllAsReadOnBoarding by settingDelegate(MarkAllAsReadOnBoarding())
    val menuBadge by settingDelegate(MenuBadge())
    val mlSoundEnabledFeature by settingDelegate(MLSoundEnabledFeature())
    val newSectionNames by settingDelegate(NewSectionNames())
    val renameSubscribeToFollow by settingDelegate(RenameSubscribeToFollow())
    val sexAgeFullscreens by settingDelegate(SexAgeFullscreens())
    val sharingPopup by settingDelegate(SharingPopup())
    val smileButtonDesign by settingDelegate(SmileButtonDesign())
    val smilesForUnlogged by settingDelegate(SmilesForUnlogged())
    val snapchatSharing by settingDelegate(SnapchatSharing())
    val specialContentOnBoarding4Gender by settingDelegate(SpecialContentOnBoarding4Gender())
    val storeReviewsExperiment by settingDelegate(StoreReviewsExperiment())
    val swapLoginScreens by settingDelegate(SwapLoginScreens())
    val swipeOnFirstContent by settingDelegate(SwipeOnFirstContent())
    /**
     * The property name and the descriptor class name are spelled differently here, so a search
     * for either name alone misses the other. Keep both as they stand unless every caller is
     * updated with them.
     */
    val tapInsteadSwipe by settingDelegate(TapInstedSwipe())
    val topForSubscribe by settingDelegate(TopForSubscribe())
    val videoSubtitles by settingDelegate(VideoSubtitles())
    val wizardDisable by settingDelegate( WizardDisable())
    val trendingComments by settingDelegate( TrendingComments())
    val addMemeFromSharing by settingDelegate( AddMemeFromSharing())
    val smsText by settingDelegate(SmsText())
    val nextElementSwipe by settingDelegate(NextElementSwipe())
    val verticalFeed by settingDelegate(VerticalFeed())
    val ageRequest2 by settingDelegate(AgeRequest2())
    val verticalFeedV2 by settingDelegate(VerticalFeedV2())
    /**
     * Property names do not always repeat the descriptor's class name. Here, as with redditBanner
     * and elementOnFiftiethPosition, the Experiment suffix is dropped, so map call sites to
     * descriptors by reading this list.
     */
    val removeSecondaryRestoration by settingDelegate(RemoveSecondaryRestorationExperiment())
    val userInterests by settingDelegate(UserInterests())
    val prebidServerExperiment by settingDelegate(PrebidServerExperiment())
    /**
     * RedditBannerExperiment, like ElementOnFiftiethPositionExperiment, DisableShortcut and
     * VastAdsInCommentsExperiment, is imported from the ab params package rather than the
     * experiments entities package. Because settingDelegate takes descriptors from either package,
     * moving a descriptor between them only changes its import.
     */
    val redditBanner by settingDelegate(RedditBannerExperiment())
    val commentOnlyLike by settingDelegate(CommentOnlyLike())
    val reorderedSharingPopup by settingDelegate(ReorderedSharingPopup())
    val elementOnFiftiethPosition by settingDelegate(ElementOnFiftiethPositionExperiment())
    val disableShortcut by settingDelegate(DisableShortcut())
    val sharingNoInstagram by settingDelegate(SharingNoInstagram())
    val recommendedFeed by settingDelegate(RecommendedFeed())
    val deeplinkInFeatured by settingDelegate(DeeplinkInFeatured())
    val customNotification by settingDelegate(CustomNotification())
    val withoutThumbnailsVideo by settingDelegate(WithoutThumbnailsVideo())
    val fakeUnreads by settingDelegate(FakeUnreads())
    val garlaVelXTransition by settingDelegate(GarlaVelXTransition())
    /**
     * InAppBoostMeme and InAppBoostMeme2 are separate descriptors with separate delegates, so each
     * is read on its own and a caller must pick the one it means.
     */
    val inAppBoostMeme by settingDelegate(InAppBoostMeme())
    val inAppBoostMeme2 by settingDelegate(InAppBoostMeme2())
    val inAppPromoteAccount by settingDelegate(InAppPromoteAccount())
    val inAppColoredNicks by settingDelegate(InAppColoredNicks())
    val adsEngineV3 by settingDelegate(AdsEngineV3())
    val adsSoundEnabled by settingDelegate(AdsSoundEnabled())
    val chooseOptimalBitrate by settingDelegate(ChooseOptimalBitrate())
    val facebookBiddingDisable by settingDelegate(FacebookBiddingDisable())
    val interstitialOnStartExperiment by settingDelegate(InterstitialOnStartExperiment())
    val nativeAdFrequencyOnboardingExperiment by settingDelegate(NativeAdFrequencyOnboardingExperiment())
    val newDesignForNativeAds by settingDelegate(NewDesignForNativeAds())
    val protectiveMediaExperiment by settingDelegate(ProtectiveMediaExperiment())
    /**
     * This property and the next three declare their type explicitly, which makes the compiler
     * check that the delegate's getValue returns something assignable to that descriptor class. If
     * settingDelegate's return type stops matching, these lines fail to compile instead of
     * silently changing what callers receive.
     */
    val nativeAdsInCommentsParams: NativeAdsInCommentsExperiment by settingDelegate(NativeAdsInCommentsExperiment())
    /**
     * The property name ends in Params while the descriptor class ends in Experiment, so callers
     * refer to nativeVastAdsInCommentsParams, not to a name derived from the class.
     */
    val nativeVastAdsInCommentsParams: VastAdsInCommentsExperiment by settingDelegate(VastAdsInCommentsExperiment())
    val rentaTiaProtectionExperiment: RentaTiaProtection by settingDelegate(RentaTiaProtection())
    val appodealAdsExperiment: AppodealAdsExperiment by settingDelegate(AppodealAdsExperiment())
    /**
     * From here on the properties go back to an inferred type, the same as most of the list above.
     */
    val verticalFeedAdsEngineV3 by settingDelegate(VerticalFeedAdsEngineV3())
    val contentBitmapsTiling by settingDelegate(ContentBitmapsTiling())
    val contentViewedTimeEvent by settingDelegate(ContentViewedTimeEvent())
    /**
     * httpClientSettings goes through the same delegate mechanism as the experiments, so whatever
     * settingDelegate does for storage and defaults applies to it too. Nothing in this class
     * treats a plain setting differently from an experiment.
     */
    val httpClientSettings by settingDelegate(HttpClientSettings())
    val rankingSessionTimeExperiment by settingDelegate(RankingSessionTimeExperiment())
    /**
     * To add an experiment, import its descriptor and declare one more val in this form. Removing
     * a val breaks compilation at every reader, which shows where the remaining call sites are.
     */
    val pagingLibrary3InComments by settingDelegate(PagingLibrary3InComments())
}
