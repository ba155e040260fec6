/*
 * Builds the Dagger bindings for one older gallery screen around the GalleryFragment the module is
 * constructed with. The fragment itself is handed out as several listener types. Many providers
 * choose between a real and a fake implementation from an experiment criterion or from the
 * fragment's subclass. View models are created in the fragment's ViewModelStore, so they survive
 * configuration changes and are shared with anything else reading that store. Providers marked
 * GalleryScope run once per gallery component and keep their choice for the component's lifetime,
 * while unscoped ones decide again on each injection. Dependencies passed as Lazy are only built
 * when the chosen branch calls get().
 */
package mobi.garlavel.di.module

import android.app.Activity
import co.`milavia`.bricks.extras.view.AugmentedGestureListener
import mobi.garlavel.app.controllers.SubtitlesController
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.adapter.GalleryAdapterItemsDelegate
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.ContentViewedPositionController
import mobi.garlavel.gallery.analytics.FakeContentViewedPositionController
import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel
import mobi.garlavel.gallery.analytics.RealContentViewedPositionController
import mobi.garlavel.gallery.limiter.FakePagerLimiter
import mobi.garlavel.gallery.limiter.PagerLimiter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl.FakeSubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl.RealSubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.FakeTilingGalleryController
import mobi.garlavel.gallery.items.controllers.poster.tiling.RealTilingGalleryController
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingGalleryController
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingManager
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions
import mobi.garlavel.gallery.items.elements.collective.base.MenuCollectiveInteractions
import mobi.garlavel.gallery.items.elements.invite.InviteFriendsCriterion
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsListPresenter
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsPresenter
import mobi.garlavel.gallery.items.elements.users.top.users.TopUserInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.TopUserSubscribeInteractions
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider
import mobi.garlavel.gallery.items.recycleview.FakeTransformPageManager
import mobi.garlavel.gallery.items.recycleview.TransformPageManager
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery.scroll.PagerScrollNotifier
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.items.elements.invite.presenters.NewInviteFriendsPermissionPresenter
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryHoldersAttachController
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryPositionAttachCondition
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryViewHolderStore
import mobi.garlavel.gallery_new.items.recycleview.NewHorizontalTransformPageManager
import mobi.garlavel.gallery_new.items.recycleview.snap.PagerSnapDelegate
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.FakeTopForSubscribePresenter
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.RealTopForSubscribePresenter
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeAdapterFactory
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribePresenter
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeUsersProvider
import android.content.Context
import android.os.Looper
import co.`milavia`.bricks.extras.os.WeakHandler
import mobi.garlavel.di.ab.elements.ElementFrequencyProvider
import mobi.garlavel.extraElements.EmptyExtraElementItemsManager
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface
import mobi.garlavel.extraElements.ExtraElementsProviderInterface
import mobi.garlavel.gallery.MenuGalleryFragment
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsRepository
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsViewModel
import mobi.garlavel.gallery_new.extraElements.state.NewFrequencyExtraElementItemsManager
import mobi.garlavel.gallery_new.state.NewGalleryStateSaveIdProvider
import mobi.garlavel.orm.dao.FrequencyStateDao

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
import mobi.garlavel.social.share.view.nativead.DefaultNativeAdSharePopupViewController
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController

/**
 * Bindings of one older gallery screen: the fragment that GalleryComponent injects. Its unread
 * progress bindings are those of the new gallery screens (UnreadNewGalleryModule).
 */
@Module(includes = [UnreadNewGalleryModule::class])
class GalleryModule(private val galleryFragment: GalleryFragment) {

    /**
     * Unscoped, yet every request gets the same instance, because it returns the fragment passed
     * to the module's constructor.
     */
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
        // The three getters read the fragment's properties on each call rather than copying them
        // when the object is provided, so callers always see the fragment's current values.
        override fun getFromParam(): String = galleryFragment.fromParam

        override fun getCategory(): String = galleryFragment.trackingCategory

        // Unlike the other two getters, this value may be null.
        override fun getValue(): String? = galleryFragment.trackingValue
    }

    // The bindings below are those of NewGalleryModule for the same keys, made for the older
    // gallery screens.

    @Provides
    @GalleryScope
    fun provideContentSharePopupViewController(sharePopupViewController: DefaultContentSharePopupViewController): ContentSharePopupViewController =
        sharePopupViewController

    /**
     * Scoped, so the review criterion is read once per gallery component. The activity, prefs and
     * tracker are resolved only when the real controller is built.
     */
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

    /**
     * The real popup is built if either criterion is on; only when both are off does the screen
     * get the fake one. The child fragment manager and prefs are resolved only in the real branch.
     */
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
        // The order of the branches matters: the first true criterion wins. For example, with both
        // the vertical feed and tap-instead-of-swipe enabled, the vertical swipe intro is used.
        // Only the chosen controller's Lazy is resolved.
        when {
            verticalFeedCriterion.isVerticalFeedEnabled -> verticalSwipeIntroViewControllerLazy.get()
            tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled -> tapIntroViewControllerLazy.get()
            appExperimentsHelper.swipeOnFirstContent.isSwipeOnFirstContentEnabled -> gallerySwipeIntroViewControllerLazy.get()
            else -> swipeIntroViewControllerLazy.get()
        }
    } else {
        // Taken when the long intro is wanted, when IntroManager reports no intro is needed, or
        // when the fragment is a MonoGalleryFragment.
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
            // The factory lambda runs only when the fragment's store has no
            // SharingActionsViewModel yet; otherwise the stored instance is returned and these
            // arguments go unused. The application context is passed instead of the injected
            // Context, because the store can keep the view model across configuration changes.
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

    /**
     * Binds the presenter under its animator interface; the scope keeps one instance per gallery
     * component.
     */
    @Provides
    @GalleryScope
    fun provideGalleryLottieAnimator(galleryLottieAnimatorPresenter: GalleryLottieAnimationPresenter): GalleryLottieAnimator =
        galleryLottieAnimatorPresenter

    // The item controllers of the older gallery's holders (GalleryItemHolderFactory), as NewGalleryModule and
    // GarlaVelElementsNewGalleryModule give them to the new gallery's

    /** The item gestures' actions (ItemTouchManager): smiles kept in the fragment's store, and the ad sheet, as NewGalleryModule. */
    @Provides
    @GalleryScope
    fun provideBottomPanelViewModel(
        putSmileInteractions: PutSmileInteractions,
        deleteSmileInteractions: DeleteSmileInteractions,
        putUnsmileInteractions: PutUnsmileInteractions,
        deleteUnsmileInteractions: DeleteUnsmileInteractions,
        trackingValueProvider: TrackingValueProvider,
        profileUpdateHelper: ProfileUpdateHelper
    ): BottomPanelViewModel =
        ViewModelProvider(galleryFragment, ViewModelHelper.ProviderBaseFactory {
            // As with the sharing view model, the lambda only runs when the store does not yet
            // hold a BottomPanelViewModel, so later components built for the same fragment reuse
            // the first instance.
            BottomPanelViewModel(
                putSmileInteractions, deleteSmileInteractions, putUnsmileInteractions, deleteUnsmileInteractions,
                trackingValueProvider, profileUpdateHelper
            )
        }).get(BottomPanelViewModel::class.java)

    @Provides
    @GalleryScope
    fun provideNativeAdSharePopupViewController(sharePopupViewController: DefaultNativeAdSharePopupViewController): NativeAdSharePopupViewController =
        sharePopupViewController

    /** The gallery fragment hears its item views and their gestures. */
    @Provides
    fun provideGalleryViewItemEventListener(): GalleryViewItemEventListener = galleryFragment

    /**
     * Unscoped, but every call returns the same fragment instance, which also handles the
     * augmented gestures.
     */
    @Provides
    fun provideAugmentedGestureListener(): AugmentedGestureListener = galleryFragment

    @Provides
    fun provideAdapterItemDelegate(delegate: GalleryAdapterItemsDelegate): AdapterItemDelegate = delegate

    @Provides
    fun provideCollectiveInteractions(interactions: MenuCollectiveInteractions): BaseElementCollectiveInteractions = interactions

    @Provides
    fun provideTopUserInteractions(interactions: TopUserSubscribeInteractions): TopUserInteractions = interactions

    /**
     * Unscoped, so the subtitle experiment flag is checked again on each injection. The real
     * presenter wraps the same SubtitlesController that was checked.
     */
    @Provides
    fun provideSubtitlesExoPlayerPresenter(subtitlesController: SubtitlesController): SubtitlesExoPlayerPresenter =
        if (subtitlesController.isSubtitleEnabledByExperiment) RealSubtitlesExoPlayerPresenter(subtitlesController) else FakeSubtitlesExoPlayerPresenter()

    /** The older gallery keeps all its pages: no limiter trims them. */
    @Provides
    fun providePagerLimiter(limiter: FakePagerLimiter): PagerLimiter = limiter

    /** Kept in the fragment's ViewModelStore, as the new gallery keeps its own. */
    @Provides
    @GalleryScope
    fun provideGalleryAnalyticsViewModel(): GalleryAnalyticsViewModel =
        ViewModelProvider(
            galleryFragment,
            ViewModelHelper.SavedProviderBaseFactory(galleryFragment, null, ::GalleryAnalyticsViewModel)
        ).get(GalleryAnalyticsViewModel::class.java)

    /**
     * Scoped, so the ranking session time experiment is read once per gallery component.
     */
    @Provides
    @GalleryScope
    fun provideContentViewedPositionController(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        galleryAnalyticsViewModel: Lazy<GalleryAnalyticsViewModel>,
        pagerScrollNotifier: PagerScrollNotifier
    ): ContentViewedPositionController =
        if (appExperimentsHelper.rankingSessionTimeExperiment.getRankingSessionTimeEnabled()) {
            // The view model is handed over still wrapped in Lazy. It is created in the fragment's
            // store only when the real controller asks for it, and never when the experiment is
            // off.
            RealContentViewedPositionController(galleryAnalyticsViewModel, pagerScrollNotifier, appExperimentsHelper)
        } else {
            FakeContentViewedPositionController()
        }

    /**
     * Unscoped, so TilingManager.isEnabled is checked on each injection. Only the chosen
     * controller's Lazy is resolved.
     */
    @Provides
    fun provideTilingGalleryController(
        tilingManager: TilingManager,
        fake: Lazy<FakeTilingGalleryController>,
        real: Lazy<RealTilingGalleryController>
    ): TilingGalleryController = if (tilingManager.isEnabled) real.get() else fake.get()

    /** The real presenter serves the subscriptions feed only. */
    @Provides
    fun provideTopForSubscribePresenter(
        topForSubscribeCriterion: TopForSubscribeCriterion,
        innerEventsTracker: Lazy<InnerEventsTracker>,
        renameSubscribeToFollowCriterion: Lazy<RenameSubscribeToFollowCriterion>,
        topForSubscribeUsersProvider: Lazy<TopForSubscribeUsersProvider>,
        fragmentViewStateHolder: Lazy<FragmentViewStateHolder>,
        topForSubscribeAdapterFactory: Lazy<TopForSubscribeAdapterFactory>
    ): TopForSubscribePresenter =
        if (!topForSubscribeCriterion.isTopForSubscribeEnabled || galleryFragment !is SubscriptionsFragment) {
            // The fake presenter is used if the criterion is off or the fragment is any other
            // screen; both conditions must pass for the real one.
            FakeTopForSubscribePresenter()
        } else {
            // In this branch the fragment is known to be a SubscriptionsFragment, so it is passed
            // as the presenter's screen. The other Lazy dependencies are resolved only here.
            RealTopForSubscribePresenter(
                topForSubscribeAdapterFactory.get(), galleryFragment, topForSubscribeUsersProvider.get(),
                fragmentViewStateHolder.get(), innerEventsTracker.get(), renameSubscribeToFollowCriterion.get()
            )
        }

    /**
     * Scoped, so the contacts permission is checked only once per gallery component. If the
     * permission is granted later, the list presenter is not used until a new component is built.
     */
    @Provides
    @GalleryScope
    fun provideInviteFriendsPresenter(
        inviteFriendsCriterion: InviteFriendsCriterion,
        firstTimeInviteFriendsPresenter: Lazy<NewInviteFriendsPermissionPresenter>,
        inviteFriendsListPresenter: Lazy<InviteFriendsListPresenter>
    ): InviteFriendsPresenter =
        if (inviteFriendsCriterion.hasContactsPermissions()) inviteFriendsListPresenter.get() else firstTimeInviteFriendsPresenter.get()

    /**
     * The feed elements among the posts, as GarlaVelElementsNewGalleryModule places them in the new gallery's menu feeds
     * (ExtraElementsNewGalleryCriterion): on the menu feeds only, at the looks and rate of ElementFrequencyProvider.
     */
    @Provides
    @GalleryScope
    fun provideExtraElementManager(
        extraElementsLoader: Lazy<ExtraElementsProviderInterface>,
        viewedElementsRepository: Lazy<ViewedElementsRepository>,
        adapterItemDelegate: Lazy<AdapterItemDelegate>,
        frequencyStateDao: Lazy<FrequencyStateDao>,
        trackingValueProvider: Lazy<TrackingValueProvider>,
        frequencyProvider: Lazy<ElementFrequencyProvider>
    ): ExtraElementItemsManagerInterface = if (galleryFragment is MenuGalleryFragment) {
        // The viewed elements view model lives in the fragment's store, so it outlives the manager
        // built here and is reused on the next creation.
        val viewedElementsViewModel = ViewModelProvider(galleryFragment, ViewModelHelper.ProviderBaseFactory {
            ViewedElementsViewModel(viewedElementsRepository.get())
        }).get(ViewedElementsViewModel::class.java)
        // The frequency provider's first look, second look and rate are read once, when the
        // manager is built. The handler is bound to the main looper, so the work the manager posts
        // through it runs on the main thread.
        NewFrequencyExtraElementItemsManager(
            extraElementsLoader.get(), viewedElementsViewModel, adapterItemDelegate.get(), frequencyStateDao.get(),
            trackingValueProvider.get(), NewGalleryStateSaveIdProvider(galleryFragment), WeakHandler(Looper.getMainLooper()),
            frequencyProvider.get().getFirstLook(), frequencyProvider.get().getSecondLook(), frequencyProvider.get().getRate()
        )
    } else {
        // Any fragment that is not a MenuGalleryFragment gets the empty manager, so no feed
        // elements are placed among its posts.
        EmptyExtraElementItemsManager()
    }

    /** The pager's scroll controller (NewRecycleViewGalleryScrollController) snaps one page a swipe, as NewGalleryModule's paged feed. */
    @Provides
    fun provideSnapDelegate(): SnapDelegate = PagerSnapDelegate()

    /** As NewGalleryModule: the horizontal pager's pages report how far they moved (the top panel fades with them). */
    @Provides
    @GalleryScope
    fun provideTransformPageManager(
        verticalFeedCriterion: VerticalFeedCriterion,
        pageTransformNotifier: PageTransformNotifier,
        pagerScrollNotifier: NewPagerScrollNotifier
    ): TransformPageManager = if (verticalFeedCriterion.isVerticalFeedEnabled) {
        // With the vertical feed, pages report no horizontal movement. Otherwise the manager
        // passes page moves to both the transform notifier and the pager's scroll notifier.
        FakeTransformPageManager()
    } else {
        NewHorizontalTransformPageManager(pageTransformNotifier, pagerScrollNotifier)
    }

    /** Binds the pager's holders and attaches those near the central page. */
    @Provides
    @GalleryScope
    fun provideHoldersAttachController(
        store: NewGalleryViewHolderStore,
        viewHolderEventManager: ViewHolderEventManager,
        pagerScrollNotifier: NewPagerScrollNotifier,
        positionPagerProvider: CurrentPositionPagerProvider,
        verticalFeedCriterion: VerticalFeedCriterion,
        prefetchConfig: PrefetchConfig
    ): NewGalleryHoldersAttachController = NewGalleryHoldersAttachController(
        store, viewHolderEventManager, pagerScrollNotifier, positionPagerProvider,
        NewGalleryPositionAttachCondition(prefetchConfig.loadInMemory, verticalFeedCriterion), prefetchConfig
    )
}
