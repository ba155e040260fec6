/*
 * Assembles the GalleryScreenController in ScreenModule from the content controller, layout
 * manager, screen state, items provider, a JobRunner, the pager controller and a
 * TrackingInfoProvider. get() pulls all seven from their providers in declared order and makes one
 * module call, so every get() asks each provider again, and any reuse of instances depends on
 * those providers, not on this factory.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerycontent.GalleryContentController;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import gallerylayout.GalleryLayoutManager;
import gallerylayout.GalleryPagerController;
import galleryscreen.GalleryScreenController;
import galleryscreen.GalleryScreenState;
import gallerytracking.TrackingInfoProvider;
import mobi.garlavel.jobs.runner.JobRunner;

/**
 * Takes seven resolved collaborators and no Lazy wrappers, so each must already be built when this
 * runs.
 */
public final class GalleryScreenControllerFactory implements Factory<GalleryScreenController> {
    private final ScreenModule module;
    private final javax.inject.Provider<GalleryContentController> galleryContentControllerProvider;
    private final javax.inject.Provider<GalleryLayoutManager> galleryLayoutManagerProvider;
    private final javax.inject.Provider<GalleryScreenState> galleryScreenStateProvider;
    private final javax.inject.Provider<GalleryItemsProvider> galleryItemsProvider;
    /**
     * Typed JobRunner although named statusSink; it reaches the module as the fifth collaborator
     * argument.
     */
    private final javax.inject.Provider<JobRunner> statusSinkProvider;
    private final javax.inject.Provider<GalleryPagerController> galleryPagerControllerProvider;
    /**
     * The TrackingInfoProvider type is produced both by TrackingInfoProviderFactory and by
     * CommentsTrackingInfoProviderFactory; which one arrives here is decided outside this class.
     */
    private final javax.inject.Provider<TrackingInfoProvider> trackingInfoProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public GalleryScreenControllerFactory(ScreenModule module, javax.inject.Provider<GalleryContentController> galleryContentControllerProvider, javax.inject.Provider<GalleryLayoutManager> galleryLayoutManagerProvider, javax.inject.Provider<GalleryScreenState> galleryScreenStateProvider, javax.inject.Provider<GalleryItemsProvider> galleryItemsProvider, javax.inject.Provider<JobRunner> statusSinkProvider, javax.inject.Provider<GalleryPagerController> galleryPagerControllerProvider, javax.inject.Provider<TrackingInfoProvider> trackingInfoProvider) {
        this.module = module;
        this.galleryContentControllerProvider = galleryContentControllerProvider;
        this.galleryLayoutManagerProvider = galleryLayoutManagerProvider;
        this.galleryScreenStateProvider = galleryScreenStateProvider;
        this.galleryItemsProvider = galleryItemsProvider;
        this.statusSinkProvider = statusSinkProvider;
        this.galleryPagerControllerProvider = galleryPagerControllerProvider;
        this.trackingInfoProvider = trackingInfoProvider;
    }

    @Override
    public GalleryScreenController get() {
        // Providers run left to right, the content controller first and tracking info last; if,
        // for example, the layout manager provider throws, the five later providers are never
        // called.
        return provideGalleryScreenController(module, galleryContentControllerProvider.get(), galleryLayoutManagerProvider.get(), galleryScreenStateProvider.get(), galleryItemsProvider.get(), statusSinkProvider.get(), galleryPagerControllerProvider.get(), trackingInfoProvider.get());
    }

    /**
     * Same eight arguments as the constructor in the same order; every Provider has a distinct
     * type, so a swap fails to compile.
     */
    public static GalleryScreenControllerFactory create(ScreenModule module, javax.inject.Provider<GalleryContentController> galleryContentControllerProvider, javax.inject.Provider<GalleryLayoutManager> galleryLayoutManagerProvider, javax.inject.Provider<GalleryScreenState> galleryScreenStateProvider, javax.inject.Provider<GalleryItemsProvider> galleryItemsProvider, javax.inject.Provider<JobRunner> statusSinkProvider, javax.inject.Provider<GalleryPagerController> galleryPagerControllerProvider, javax.inject.Provider<TrackingInfoProvider> trackingInfoProvider) {
        return new GalleryScreenControllerFactory(module, galleryContentControllerProvider, galleryLayoutManagerProvider, galleryScreenStateProvider, galleryItemsProvider, statusSinkProvider, galleryPagerControllerProvider, trackingInfoProvider);
    }

    public static GalleryScreenController provideGalleryScreenController(ScreenModule module, GalleryContentController galleryContentController, GalleryLayoutManager galleryLayoutManager, GalleryScreenState galleryScreenState, GalleryItemsProvider galleryItemsProvider, JobRunner statusSink, GalleryPagerController galleryPagerController, TrackingInfoProvider trackingInfoProvider) {
        // A null result from createGalleryScreenController is turned into NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createGalleryScreenController(galleryContentController, galleryLayoutManager, galleryScreenState, galleryItemsProvider, statusSink, galleryPagerController, trackingInfoProvider));
    }
}
