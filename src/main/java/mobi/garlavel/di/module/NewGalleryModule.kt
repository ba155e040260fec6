/*
 * Builds the Dagger bindings for one gallery screen around the fragment passed to the module's
 * constructor. Most providers check a feature criterion or experiment flag when injection happens
 * and return either a working implementation or a fake for when the feature is off. Others choose
 * by the fragment's runtime class, such as comments, ban, mono or subscriptions screens.
 * Candidates arrive as dagger.Lazy, and get() is called only inside the chosen branch, so the
 * other implementation and its dependencies are never built. @GalleryScope providers give one
 * instance per component and so check their flag once; unscoped ones decide again at every
 * injection.
 */
package mobi.garlavel.di.module

import android.app.Activity
import android.view.View
import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.subscribe.FragmentSubscriber
import co.`milavia`.bricks.touch.rx.RxTouchHelper

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.SubtitlesController
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.ContentViewedPositionController
import mobi.garlavel.gallery.analytics.FakeContentViewedPositionController
import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel
import feed.premium.FeaturedToolbarContract
import mobi.garlavel.gallery.TutorialViewParentProvider
import mobi.garlavel.gallery.collective.CollectivePromoPopupController
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions
import mobi.garlavel.gallery.items.elements.collective.base.MenuCollectiveInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.TopUserInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.TopUserSubscribeInteractions
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.gallery.collective.FakeCollectivePromoPopupController
import mobi.garlavel.gallery.collective.ICollectivePromoPopupController
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.intro.LongIntroCriterion
import mobi.garlavel.gallery.items.base.PagerComponentsHolder
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl.FakeSubtitlesButtonPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl.FakeSubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl.RealSubtitlesButtonPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl.RealSubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.poster.tiling.FakeTilingGalleryController
import mobi.garlavel.gallery.items.controllers.poster.tiling.RealTilingGalleryController
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingGalleryController
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingManager
import mobi.garlavel.gallery.items.exoplayer.subtitles.SubtitleLoadedIndicator
import mobi.garlavel.gallery.items.recycleview.FakeTransformPageManager
import mobi.garlavel.gallery.items.recycleview.TransformPageManager
import mobi.garlavel.gallery.limiter.FakePagerLimiter
import mobi.garlavel.gallery.limiter.PagerLimiter
import mobi.garlavel.gallery.ml.state.connection.ClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.FakeClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.ImplClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.MlClientConnectionCriterion
import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProvider
import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProviderImpl
import mobi.garlavel.gallery.ml.state.sound.FakeClientSoundStateProvider
import mobi.garlavel.gallery.ml.state.sound.FeedSoundStateCriterion
import mobi.garlavel.gallery.ml.state.sound.MlSoundStateCriterion
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.tutorials.intro.FakeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.GallerySwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.gallery.tutorials.intro.SwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.TapIntroViewController
import mobi.garlavel.gallery.tutorials.intro.VerticalSwipeIntroViewController
import mobi.garlavel.gallery.tutorials.swipe.criterion.NextElementSwipeCriterion
import mobi.garlavel.gallery.tutorials.swipe.presenter.FakeNextElementSwipePresenter
import mobi.garlavel.gallery.tutorials.swipe.presenter.NextElementSwipePresenter
import mobi.garlavel.gallery.tutorials.swipe.presenter.RealNextElementSwipePresenter
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryPagerLimiter
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager
import mobi.garlavel.gallery_new.analytics.FakeContentViewedTimeManager
import mobi.garlavel.gallery_new.analytics.NewRealContentViewedPositionController
import mobi.garlavel.gallery_new.analytics.RealContentViewedTimeManager
import mobi.garlavel.gallery_new.ban.NewBanMonoGalleryFragment
import mobi.garlavel.gallery_new.bottom.FakeBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.GalleryBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.RealGalleryBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.RealGarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment
import mobi.garlavel.gallery_new.fetch.DefaultIntervalCalculator
import mobi.garlavel.gallery_new.fetch.IntervalCalculator
import mobi.garlavel.gallery_new.fetch.VerticalIntervalCalculator
import mobi.garlavel.gallery_new.items.controllers.nativead.NativeAdHolderProvider
import mobi.garlavel.gallery_new.items.recycleview.FakeGalleryItemDecorator
import mobi.garlavel.gallery_new.items.recycleview.GalleryItemDecorator
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryPositionAttachCondition
import mobi.garlavel.gallery_new.items.recycleview.NewHorizontalTransformPageManager
import mobi.garlavel.gallery_new.items.recycleview.NewRecycleViewPagerComponentsHolder
import mobi.garlavel.gallery_new.items.recycleview.RealGalleryItemDecorator
import mobi.garlavel.gallery_new.items.recycleview.layout.FreeScrollItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.layout.PagerItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.snap.FreeScrollSnapDelegate
import mobi.garlavel.gallery_new.items.recycleview.snap.PagerSnapDelegate
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate
import mobi.garlavel.gallery_new.items.touch.HorizontalFeedItemTouchPresenter
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter
import mobi.garlavel.gallery_new.items.touch.VerticalFeedItemTouchPresenter
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator
import mobi.garlavel.gallery_new.pagination.HorizontalPaginationSettings
import mobi.garlavel.gallery_new.pagination.PaginationSettings
import mobi.garlavel.gallery_new.pagination.VerticalPaginationSettings
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.FakeTopForSubscribePresenter
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.NewRealTopForSubscribePresenter
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeAdapterFactory
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribePresenter
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeUsersProvider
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
 * Keeps the fragment for its whole life, and every fragment-derived binding below returns this
 * object or something read from it. So each fragment needs its own module instance, and the
 * component built from it should not outlive that fragment.
 */
@Module
class NewGalleryModule(private val galleryFragment: NewGalleryFragment) {

    /**
     * Exposes the constructor's fragment so that other bindings can depend on NewGalleryFragment
     * directly.
     */
    @Provides
    fun provideGalleryFragment(): NewGalleryFragment {
        return galleryFragment
    }

    /**
     * Reads nativeAdProvider from the fragment on each injection and caches nothing, so callers
     * get whatever the fragment holds at that moment.
     */
    @Provides
    fun provideNativeAdProvider(): NativeAdHolderProvider {
        return galleryFragment.nativeAdProvider
    }

    /**
     * Unscoped, so isSubtitleEnabledByExperiment is checked at every injection. The real presenter
     * gets the same SubtitlesController that was used for the check.
     */
    @Provides
    fun provideSubtitlesExoPlayerPresenter(subtitlesController: SubtitlesController): SubtitlesExoPlayerPresenter {
        return if (subtitlesController.isSubtitleEnabledByExperiment) {
            RealSubtitlesExoPlayerPresenter(subtitlesController)
        } else {
            FakeSubtitlesExoPlayerPresenter()
        }
    }

    /**
     * The loaded indicator and side-tap controller are Lazy and are resolved only on the enabled
     * path. With subtitles off neither is constructed, and the fake takes no arguments.
     */
    @Provides
    fun provideSubtitlesButtonPresenter(
        subtitleLoadedIndicatorLazy: dagger.Lazy<SubtitleLoadedIndicator>,
        subtitlesController: SubtitlesController,
        sideTapControllerLazy: dagger.Lazy<SideTapController>
    ): SubtitlesButtonPresenter {
        return if (subtitlesController.isSubtitleEnabledByExperiment) {
            RealSubtitlesButtonPresenter(
                subtitlesController,
                subtitleLoadedIndicatorLazy.get(),
                sideTapControllerLazy.get()
            )
        } else {
            FakeSubtitlesButtonPresenter()
        }
    }

    /**
     * Chooses by fragment class, not by a flag.
     */
    @Provides
    fun providePagerLimiter(
        fakePagerLimiterLazy: dagger.Lazy<FakePagerLimiter>,
        galleryPagerLimiterLazy: dagger.Lazy<NewGalleryPagerLimiter>
    ): PagerLimiter {
        // A NewCommentsGalleryFragment, or any subclass of it, gets the fake limiter; every other
        // gallery fragment gets NewGalleryPagerLimiter.
        return when (galleryFragment) {
            is NewCommentsGalleryFragment -> fakePagerLimiterLazy.get()
            else -> galleryPagerLimiterLazy.get()
        }
    }

    /**
     * Touch handling follows the V2 vertical feed flag, and only the selected presenter is built.
     * Because this is unscoped, a changed flag takes effect on the next injection.
     */
    @Provides
    fun provideItemTouchPresenter(
        verticalFeedCriterion: VerticalFeedCriterion,
        horizontalFeedItemTouchPresenter: dagger.Lazy<HorizontalFeedItemTouchPresenter>,
        verticalFeedItemTouchPresenter: dagger.Lazy<VerticalFeedItemTouchPresenter>
    ): ItemTouchPresenter {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            verticalFeedItemTouchPresenter.get()
        } else {
            horizontalFeedItemTouchPresenter.get()
        }
    }

    /**
     * Scoped, so the layout choice is fixed for the component's lifetime: free scrolling when V2
     * vertical feed is on, paging otherwise. The snap delegate, decorator, pagination settings and
     * interval calculator below read the same V2 flag, so they match this layout.
     */
    @Provides
    @GalleryScope
    fun provideItemsLayoutProvider(
        verticalFeedCriterion: VerticalFeedCriterion
    ): ItemsLayoutProvider {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            FreeScrollItemsLayoutProvider()
        } else {
            PagerItemsLayoutProvider()
        }
    }

    /**
     * The connectivity monitor is fetched only when the ML client connection criterion is on.
     * Otherwise the fake needs no monitor.
     */
    @Provides
    @GalleryScope
    fun provideClientConnectionProvider(
        criterion: MlClientConnectionCriterion,
        connectivityMonitorLazy: dagger.Lazy<ConnectivityMonitor>
    ): ClientConnectionProvider {
        return if (criterion.isMlClientConnectionEnabled) {
            ImplClientConnectionProvider(connectivityMonitorLazy.get())
        } else {
            FakeClientConnectionProvider()
        }
    }

    /**
     * MlSoundStateCriterion decides which provider is built. FeedSoundStateCriterion is Lazy and
     * is only passed into the implementation when sound-state sending is enabled.
     */
    @Provides
    @GalleryScope
    fun provideClientSoundStateProvider(
        criterion: MlSoundStateCriterion,
        feedSoundStateCriterion: dagger.Lazy<FeedSoundStateCriterion>
    ): ClientSoundStateProvider {
        return if (criterion.isMlSoundStateSendingEnabled) {
            ClientSoundStateProviderImpl(feedSoundStateCriterion.get())
        } else {
            FakeClientSoundStateProvider()
        }
    }

    /**
     * Activity, prefs and the inner events tracker are resolved together, and only when the review
     * should be shown. When the criterion is false, none of the three Lazy values is touched.
     */
    @Provides
    @GalleryScope
    fun provideInAppReviewController(
        criterion: InAppReviewCriterion,
        activityLazy: dagger.Lazy<Activity>,
        prefsLazy: dagger.Lazy<Prefs>,
        innerEventsTrackerLazy: dagger.Lazy<InnerEventsTracker>
    ): InAppReviewController {
        return if (criterion.isNeedShowInAppReview) {
            RealInAppReviewController(
                activityLazy.get(),
                prefsLazy.get(),
                innerEventsTrackerLazy.get()
            )
        } else {
            FakeInAppReviewController()
        }
    }

    /**
     * Only the V2 vertical feed gets the real item decorator; the paging layout runs with the
     * fake.
     */
    @Provides
    @GalleryScope
    fun provideGalleryItemDecorator(
        verticalFeedCriterion: VerticalFeedCriterion
    ): GalleryItemDecorator {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            RealGalleryItemDecorator()
        } else {
            FakeGalleryItemDecorator()
        }
    }

    /**
     * Keyed on isVerticalFeedEnabled rather than the V2 flag the nearby providers read, so the two
     * settings act independently here. With the vertical feed on, page transforms go to the fake.
     * Otherwise the horizontal manager gets both the page transform notifier and the scroll
     * notifier.
     */
    @Provides
    @GalleryScope
    fun provideTransformPageManager(
        verticalFeedCriterion: VerticalFeedCriterion,
        pageTransformNotifier: dagger.Lazy<PageTransformNotifier>,
        pagerScrollNotifier: dagger.Lazy<NewPagerScrollNotifier>
    ): TransformPageManager {
        return if (verticalFeedCriterion.isVerticalFeedEnabled) {
            FakeTransformPageManager()
        } else {
            NewHorizontalTransformPageManager(pageTransformNotifier.get(), pagerScrollNotifier.get())
        }
    }

    /**
     * Unscoped, unlike the layout provider it pairs with. The free-scroll delegate needs the
     * adapter delegate and the gallery content data, which are built only on that branch;
     * PagerSnapDelegate takes nothing.
     */
    @Provides
    fun provideSnapDelegate(
        verticalFeedCriterion: VerticalFeedCriterion,
        adapterItemDelegate: dagger.Lazy<AdapterItemDelegate>,
        galleryContentData: dagger.Lazy<GalleryContentData>
    ): SnapDelegate {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            FreeScrollSnapDelegate(adapterItemDelegate.get(), galleryContentData.get())
        } else {
            PagerSnapDelegate()
        }
    }

    /**
     * Binds PaginationSettings: vertical settings with V2 vertical feed on, horizontal otherwise,
     * fixed once per scope.
     */
    @Provides
    @GalleryScope
    fun provideFeedThresholdProvider(
        verticalFeedCriterion: VerticalFeedCriterion
    ): PaginationSettings {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            VerticalPaginationSettings()
        } else {
            HorizontalPaginationSettings()
        }
    }

    /**
     * Builds a new condition on every injection. It reads loadInMemory from PrefetchConfig at that
     * moment and passes the criterion object itself rather than a boolean taken from it.
     */
    @Provides
    fun provideGalleryPositionAttachCondition(
        prefetchConfig: PrefetchConfig,
        verticalFeedCriterion: VerticalFeedCriterion
    ): NewGalleryPositionAttachCondition {
        return NewGalleryPositionAttachCondition(prefetchConfig.loadInMemory, verticalFeedCriterion)
    }

    /**
     * Returns the fake when V2 vertical feed is on, so the gallery-level bottom panel works only
     * in the horizontal feed. The item-level provider below takes the opposite branch on the same
     * flag.
     */
    @Provides
    @GalleryScope
    fun provideGalleryItemBottomPanelPresenter(
        verticalFeedCriterion: VerticalFeedCriterion,
        galleryBottomPanelPresenterLazy: dagger.Lazy<RealGalleryBottomPanelPresenter>
    ): GalleryBottomPanelPresenter {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            FakeBottomPanelPresenter()
        } else {
            galleryBottomPanelPresenterLazy.get()
        }
    }

    /**
     * The real item panel needs both conditions: the fragment is not a NewBanMonoGalleryFragment,
     * and V2 vertical feed is on. Example: V2 on in a normal gallery gives a real item panel and,
     * from the method above, a fake gallery panel. V2 on in a ban fragment gives fakes for both,
     * and V2 off gives a real gallery panel with a fake item panel.
     */
    @Provides
    fun provideGarlaVelItemBottomPanelPresenter(
        verticalFeedCriterion: VerticalFeedCriterion,
        itemBottomPanelPresenterLazy: dagger.Lazy<RealGarlaVelItemBottomPanelPresenter>
    ): GarlaVelItemBottomPanelPresenter {
        // FakeBottomPanelPresenter is returned here as GarlaVelItemBottomPanelPresenter and above
        // as GalleryBottomPanelPresenter, so one fake class serves both interfaces.
        return if (galleryFragment !is NewBanMonoGalleryFragment && verticalFeedCriterion.isVerticalFeedV2Enabled) {
            itemBottomPanelPresenterLazy.get()
        } else {
            FakeBottomPanelPresenter()
        }
    }

    /**
     * The vertical calculator reads visible item ranges from GalleryVisibleItemsRangeProvider,
     * which is built only on that branch. The default calculator takes no input.
     */
    @Provides
    @GalleryScope
    fun provideIntervalCalculator(
        verticalFeedCriterion: VerticalFeedCriterion,
        itemsRangeProvider: dagger.Lazy<GalleryVisibleItemsRangeProvider>
    ): IntervalCalculator {
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled) {
            VerticalIntervalCalculator(itemsRangeProvider.get())
        } else {
            DefaultIntervalCalculator()
        }
    }

    /**
     * Real position tracking is used only when the ranking session time experiment reports
     * enabled. Because this is scoped, the choice is fixed once first requested.
     */
    @Provides
    @GalleryScope
    fun provideContentViewedPositionController(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        real: dagger.Lazy<NewRealContentViewedPositionController>
    ): ContentViewedPositionController {
        return if (appExperimentsHelper.rankingSessionTimeExperiment.getRankingSessionTimeEnabled()) {
            real.get()
        } else {
            FakeContentViewedPositionController()
        }
    }

    /**
     * FakeContentViewedTimeManager is used without parentheses, so it is a single object shared by
     * every caller. The real manager comes through Lazy, and only when the content-viewed-time
     * event flag is on.
     */
    @Provides
    fun provideContentViewedTimeController(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        controllerLazy: dagger.Lazy<RealContentViewedTimeManager>
    ): ContentViewedTimeManager {
        return if (appExperimentsHelper.contentViewedTimeEvent.isContentViewedTimeEventEnabled) {
            controllerLazy.get()
        } else {
            FakeContentViewedTimeManager
        }
    }

    /**
     * An intro is shown only if the long intro is not needed, the intro manager says an intro is
     * due, and the fragment is not a NewMonoGalleryFragment. If any of these fails, the result is
     * the fake.
     */
    @Provides
    @GalleryScope
    fun provideIntroViewController(
        tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
        introManager: IntroManager,
        longIntroCriterion: LongIntroCriterion,
        verticalFeedCriterion: VerticalFeedCriterion,
        gallerySwipeIntroViewControllerLazy: dagger.Lazy<GallerySwipeIntroViewController>,
        swipeIntroViewControllerLazy: dagger.Lazy<SwipeIntroViewController>,
        tapIntroViewControllerLazy: dagger.Lazy<TapIntroViewController>,
        verticalSwipeIntroViewControllerLazy: dagger.Lazy<VerticalSwipeIntroViewController>,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): IntroViewController {
        // The conditions are checked left to right, so needShowIntro is not asked once the long
        // intro criterion says a long intro is needed.
        return if (!longIntroCriterion.needToShowLongIntro() && introManager.needShowIntro()
            && galleryFragment !is NewMonoGalleryFragment
        ) {
            // Branches are tried in order and the first true one decides. Example: vertical feed
            // off, tap-instead-swipe on and swipe-on-first-content on gives the tap intro. With
            // all three off, the plain swipe intro is used.
            when {
                verticalFeedCriterion.isVerticalFeedEnabled -> {
                    verticalSwipeIntroViewControllerLazy.get()
                }
                tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled -> {
                    tapIntroViewControllerLazy.get()
                }
                appExperimentsHelper.swipeOnFirstContent.isSwipeOnFirstContentEnabled -> {
                    gallerySwipeIntroViewControllerLazy.get()
                }
                else -> swipeIntroViewControllerLazy.get()
            }
        } else {
            FakeIntroViewController()
        }
    }

    /**
     * The real presenter is used only behind the next-element swipe criterion. Because this is
     * unscoped, each injection checks again.
     */
    @Provides
    fun provideNextElementSwipeController(
        nextElementSwipeCriterion: NextElementSwipeCriterion,
        realNextElementSwipePresenter: dagger.Lazy<RealNextElementSwipePresenter>
    ): NextElementSwipePresenter {
        return if (nextElementSwipeCriterion.isNextElementSwipeEnabled) {
            realNextElementSwipePresenter.get()
        } else {
            FakeNextElementSwipePresenter()
        }
    }

    /**
     * The real presenter needs both the feature flag on and a NewSubscriptionsFragment; if either
     * is missing, the fake is returned.
     */
    @Provides
    fun provideTopForSubscribeController(
        topForSubscribeCriterion: TopForSubscribeCriterion,
        innerEventsTrackerLazy: dagger.Lazy<InnerEventsTracker>,
        renameSubscribeToFollowCriterionLazy: dagger.Lazy<RenameSubscribeToFollowCriterion>,
        topForSubscribeUsersProviderLazy: dagger.Lazy<TopForSubscribeUsersProvider>,
        fragmentStateViewHolderLazy: dagger.Lazy<FragmentViewStateHolder>,
        topForSubscribeAdapterFactoryLazy: dagger.Lazy<TopForSubscribeAdapterFactory>
    ): TopForSubscribePresenter {
        return if (!topForSubscribeCriterion.isTopForSubscribeEnabled ||
            galleryFragment !is NewSubscriptionsFragment
        ) {
            FakeTopForSubscribePresenter()
        } else {
            // galleryFragment is a private val, so Kotlin smart-casts it to
            // NewSubscriptionsFragment in this branch after the type check above. Every Lazy
            // dependency of the real presenter is resolved only here.
            NewRealTopForSubscribePresenter(
                topForSubscribeAdapterFactoryLazy.get(),
                galleryFragment,
                topForSubscribeUsersProviderLazy.get(),
                fragmentStateViewHolderLazy.get(),
                innerEventsTrackerLazy.get(),
                renameSubscribeToFollowCriterionLazy.get()
            )
        }
    }

    /**
     * Both candidates arrive as Lazy, and even the fake comes through Dagger instead of being
     * built here. So whichever one tilingManager.isEnabled picks has its own dependencies
     * injected, and the other is never created.
     */
    @Provides
    fun provideTilingGalleryController(
        tilingManager: TilingManager,
        fake: dagger.Lazy<FakeTilingGalleryController>,
        real: dagger.Lazy<RealTilingGalleryController>
    ): TilingGalleryController {
        return if (tilingManager.isEnabled) {
            real.get()
        } else {
            fake.get()
        }
    }

    /**
     * The factory runs only when the fragment's ViewModelStore has no GalleryAnalyticsViewModel
     * yet. Otherwise the stored instance is returned, so a new component on the same fragment
     * store gets the same view model.
     */
    @Provides
    @GalleryScope
    fun provideGalleryAnalyticsViewModel(): GalleryAnalyticsViewModel =
        ViewModelProvider(
            galleryFragment,
            ViewModelHelper.SavedProviderBaseFactory(galleryFragment, null, ::GalleryAnalyticsViewModel)
        ).get(GalleryAnalyticsViewModel::class.java)

    /**
     * The real controller is used when either the featured collective tabs in menu criterion or
     * the new section names criterion is on. It gets the fragment manager bound under
     * CHILD_FRAGMENT_MANAGER, plus the prefs.
     */
    @Provides
    @GalleryScope
    fun provideCollectivePromoPopupController(
        featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
        newSectionNamesCriterion: NewSectionNamesCriterion,
        @Named("CHILD_FRAGMENT_MANAGER") fragmentManager: Lazy<FragmentManager>,
        prefs: Lazy<Prefs>
    ): ICollectivePromoPopupController {
        return if (featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled
            || newSectionNamesCriterion.isNewSectionNamesEnabled
        ) {
            CollectivePromoPopupController(fragmentManager.get(), prefs.get())
        } else {
            FakeCollectivePromoPopupController()
        }
    }

    /**
     * The interactions are injected eagerly as parameters, but the lambda runs only if the
     * fragment has no stored BottomPanelViewModel. When one already exists, the new arguments go
     * unused, and the old instance is returned with the objects it captured when it was created.
     */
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
            BottomPanelViewModel(
                putSmileInteractions,
                deleteSmileInteractions,
                putUnsmileInteractions,
                deleteUnsmileInteractions,
                trackingValueProvider,
                profileUpdateHelper
            )
        }).get(BottomPanelViewModel::class.java)

    /**
     * Uses the same store lookup as the bottom panel model.
     */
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
            // The context is reduced to applicationContext before it enters the view model. A view
            // model can outlive its activity, and holding an activity context would keep that
            // activity in memory.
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
     * Builds one RxTouchHelper per gallery scope on the injected Activity.
     */
    @Provides
    @GalleryScope
    fun provideZoomController(activity: Activity): RxTouchHelper = RxTouchHelper(activity)

    /**
     * The fragment itself serves as the FragmentSubscriber; this binding is marked deprecated with
     * an empty message.
     */
    @Provides
    @Deprecated("")
    fun provideFragmentSubscriber(): FragmentSubscriber = galleryFragment

    /**
     * TrackingValueProvider, which both view models above take, resolves to
     * NewGalleryTrackingValueProvider.
     */
    @Provides
    fun provideTrackingValueProvider(provider: NewGalleryTrackingValueProvider): TrackingValueProvider = provider

    /**
     * The AdapterItemDelegate that FreeScrollSnapDelegate receives above is this
     * NewGalleryAdapterItemsDelegate.
     */
    @Provides
    fun provideAdapterItemDelegate(delegate: NewGalleryAdapterItemsDelegate): AdapterItemDelegate = delegate

    /**
     * Scoped, so every injection of ContentSharePopupViewController within one component gets the
     * same default controller.
     */
    @Provides
    @GalleryScope
    fun provideContentSharePopupViewController(sharePopupViewController: DefaultContentSharePopupViewController): ContentSharePopupViewController =
        sharePopupViewController

    /**
     * Scoped in the same way: one default native ad share popup controller per component.
     */
    @Provides
    @GalleryScope
    fun provideNativeAdSharePopupViewController(sharePopupViewController: DefaultNativeAdSharePopupViewController): NativeAdSharePopupViewController =
        sharePopupViewController

    /**
     * Consumers that ask for GalleryLottieAnimator get the Lottie presenter, and because this is
     * scoped, one is shared per component.
     */
    @Provides
    @GalleryScope
    fun provideGalleryLottieAnimator(galleryLottieAnimatorPresenter: GalleryLottieAnimationPresenter): GalleryLottieAnimator =
        galleryLottieAnimatorPresenter

    /**
     * An unscoped alias, so whether NewRecycleViewPagerComponentsHolder is shared depends on that
     * class's own binding.
     */
    @Provides
    fun providePagerComponentsCreator(recycleViewCreator: NewRecycleViewPagerComponentsHolder): PagerComponentsHolder =
        recycleViewCreator

    /** The gallery fragment hears its item views. */
    @Provides
    fun provideGalleryViewItemEventListener(): NewGalleryViewItemEventListener = galleryFragment

    /** Tutorial notifications go into the gallery fragment's root view. */
    @Provides
    fun provideTutorialViewParentProvider(): TutorialViewParentProvider = galleryFragment

    /**
     * The featured feed's toolbar part is the feed tabs controller that the older FeaturedFragment
     * adds under the same field name.
     */
    @Provides
    fun provideFeaturedToolbar(tabsController: IFeaturedCollectiveTabsToolbarController): FeaturedToolbarContract =
        object : FeaturedToolbarContract {
            // Adapts the tabs controller to FeaturedToolbarContract by passing bind the same view.
            override fun bind(view: View) = tabsController.bind(view)

            // Forwards unbind. A new adapter object is made at each injection, but every one wraps
            // the injected tabs controller.
            override fun unbind() = tabsController.unbind()
        }

    /**
     * Element-level collective interactions are served by MenuCollectiveInteractions.
     */
    @Provides
    fun provideCollectiveInteractions(interactions: MenuCollectiveInteractions): BaseElementCollectiveInteractions = interactions

    /**
     * Top-user interactions resolve to TopUserSubscribeInteractions.
     */
    @Provides
    fun provideTopUserInteractions(interactions: TopUserSubscribeInteractions): TopUserInteractions = interactions
}
