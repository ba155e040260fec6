package mobi.garlavel.di.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.MonoGalleryFragment
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.collective.CollectivePromoPopupController
import mobi.garlavel.gallery.collective.FakeCollectivePromoPopupController
import mobi.garlavel.gallery.collective.ICollectivePromoPopupController
import mobi.garlavel.gallery.intro.LongIntroCriterion
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.tutorials.intro.FakeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.GallerySwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.gallery.tutorials.intro.SwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.TapIntroViewController
import mobi.garlavel.gallery.tutorials.intro.VerticalSwipeIntroViewController
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.review.InAppReviewController
import mobi.garlavel.review.InAppReviewCriterion
import mobi.garlavel.review.impl.FakeInAppReviewController
import mobi.garlavel.review.impl.RealInAppReviewController
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions
import mobi.garlavel.social.share.actions.pin.DeletePinInteractions
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.social.share.actions.report.ReportContentInteractions
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishedIdCriterion
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController
import mobi.garlavel.social.share.view.content.DefaultContentSharePopupViewController

/**
 * Bindings of one older gallery screen: the fragment that GalleryComponent injects. Its unread
 * progress bindings are those of the new gallery screens (UnreadNewGalleryModule).
 */
@Module(includes = [UnreadNewGalleryModule::class])
class GalleryModule(private val galleryFragment: GalleryFragment) {

    @Provides
    fun provideGalleryFragment(): GalleryFragment {
        return galleryFragment
    }

    /**
     * The analytics place of an older gallery screen, read from the fragment as
     * NewGalleryTrackingValueProvider reads it from a new one.
     */
    @Provides
    fun provideTrackingValueProvider(): TrackingValueProvider = object : TrackingValueProvider {
        override fun getFromParam(): String = galleryFragment.fromParam

        override fun getCategory(): String = galleryFragment.trackingCategory

        override fun getValue(): String? = galleryFragment.trackingValue
    }

    // The bindings below are those of NewGalleryModule for the same keys, made for the older
    // gallery screens.

    @Provides
    @GalleryScope
    fun provideContentSharePopupViewController(sharePopupViewController: DefaultContentSharePopupViewController): ContentSharePopupViewController =
        sharePopupViewController

    @Provides
    @GalleryScope
    fun provideInAppReviewController(
        criterion: InAppReviewCriterion,
        activityLazy: Lazy<Activity>,
        prefsLazy: Lazy<Prefs>,
        innerEventsTrackerLazy: Lazy<InnerEventsTracker>
    ): InAppReviewController = if (criterion.isNeedShowInAppReview) {
        RealInAppReviewController(activityLazy.get(), prefsLazy.get(), innerEventsTrackerLazy.get())
    } else {
        FakeInAppReviewController()
    }

    @Provides
    @GalleryScope
    fun provideCollectivePromoPopupController(
        featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
        newSectionNamesCriterion: NewSectionNamesCriterion,
        @Named("CHILD_FRAGMENT_MANAGER") fragmentManager: Lazy<FragmentManager>,
        prefs: Lazy<Prefs>
    ): ICollectivePromoPopupController = if (featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled
        || newSectionNamesCriterion.isNewSectionNamesEnabled
    ) {
        CollectivePromoPopupController(fragmentManager.get(), prefs.get())
    } else {
        FakeCollectivePromoPopupController()
    }

    /** As in NewGalleryModule; the mono gallery (and its subclasses) shows no intro. */
    @Provides
    @GalleryScope
    fun provideIntroViewController(
        tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
        introManager: IntroManager,
        longIntroCriterion: LongIntroCriterion,
        verticalFeedCriterion: VerticalFeedCriterion,
        gallerySwipeIntroViewControllerLazy: Lazy<GallerySwipeIntroViewController>,
        swipeIntroViewControllerLazy: Lazy<SwipeIntroViewController>,
        tapIntroViewControllerLazy: Lazy<TapIntroViewController>,
        verticalSwipeIntroViewControllerLazy: Lazy<VerticalSwipeIntroViewController>,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): IntroViewController = if (!longIntroCriterion.needToShowLongIntro() && introManager.needShowIntro()
        && galleryFragment !is MonoGalleryFragment
    ) {
        when {
            verticalFeedCriterion.isVerticalFeedEnabled -> verticalSwipeIntroViewControllerLazy.get()
            tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled -> tapIntroViewControllerLazy.get()
            appExperimentsHelper.swipeOnFirstContent.isSwipeOnFirstContentEnabled -> gallerySwipeIntroViewControllerLazy.get()
            else -> swipeIntroViewControllerLazy.get()
        }
    } else {
        FakeIntroViewController()
    }

    // The share sheet's actions (DefaultContentSharePopupViewController), as NewGalleryModule
    // makes them: the view model lives in the gallery fragment's store.

    @Provides
    @GalleryScope
    fun provideSharingActionsViewModel(
        context: Context,
        republishedIdCriterion: RepublishedIdCriterion,
        republishInteraction: RepublishInteraction,
        deleteRepublishInteraction: DeleteRepublishInteraction,
        putPinInteractions: PutPinInteractions,
        deletePinInteractions: DeletePinInteractions,
        deleteContentInteractions: DeleteContentInteractions,
        trackingValueProvider: TrackingValueProvider,
        reportContentInteractions: ReportContentInteractions,
        profileUpdateHelper: ProfileUpdateHelper
    ): SharingActionsViewModel =
        ViewModelProvider(galleryFragment, ViewModelHelper.ProviderBaseFactory {
            SharingActionsViewModel(
                context.applicationContext,
                republishedIdCriterion,
                republishInteraction,
                deleteRepublishInteraction,
                putPinInteractions,
                deletePinInteractions,
                deleteContentInteractions,
                trackingValueProvider,
                reportContentInteractions,
                profileUpdateHelper
            )
        }).get(SharingActionsViewModel::class.java)

    @Provides
    @GalleryScope
    fun provideGalleryLottieAnimator(galleryLottieAnimatorPresenter: GalleryLottieAnimationPresenter): GalleryLottieAnimator =
        galleryLottieAnimatorPresenter
}
