/*
 * Builds NewGalleryContentLoadDispatcher objects for Dagger. The factory keeps ten providers, one
 * for each constructor dependency. On each get() it asks every provider for a value and passes the
 * ten values to newInstance, which calls the dispatcher's constructor. The static create method
 * wraps a set of providers in a factory. The static newInstance method builds a dispatcher
 * straight from values that are already resolved. All three methods pass the dependencies in the
 * same fixed order, and that order must stay aligned with the constructor's parameter list.
 */
package mobi.garlavel.gallery_new;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.gallery.GalleryContentPrefetchController;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.GalleryContentFetcherController;
import mobi.garlavel.gallery.items.blur.GalleryThumbController;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.fetch.IntervalCalculator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryContentLoadDispatcher_Factory implements Factory<NewGalleryContentLoadDispatcher> {
  // Each provider field is set once in the constructor and read on every get(). Whether a provider
  // returns a shared or a new object depends on how its binding is declared elsewhere.
  private final Provider<GalleryContentPrefetchController> prefetchControllerProvider;

  private final Provider<GalleryContentFetcherController> fetcherControllerProvider;

  private final Provider<GalleryThumbController> thumbControllerProvider;

  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  private final Provider<TrackingValueProvider> trackingValueProviderProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  private final Provider<IntervalCalculator> intervalCalculatorProvider;

  private final Provider<PrefetchConfig> prefetchConfigProvider;

  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider;

  // Stores the providers exactly as given and calls none of them here. No dependency is resolved
  // until get() runs.
  public NewGalleryContentLoadDispatcher_Factory(
      Provider<GalleryContentPrefetchController> prefetchControllerProvider,
      Provider<GalleryContentFetcherController> fetcherControllerProvider,
      Provider<GalleryThumbController> thumbControllerProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<TrackingValueProvider> trackingValueProviderProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IntervalCalculator> intervalCalculatorProvider,
      Provider<PrefetchConfig> prefetchConfigProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider) {
    this.prefetchControllerProvider = prefetchControllerProvider;
    this.fetcherControllerProvider = fetcherControllerProvider;
    this.thumbControllerProvider = thumbControllerProvider;
    this.itemsProviderProvider = itemsProviderProvider;
    this.trackingValueProviderProvider = trackingValueProviderProvider;
    this.contentDataProvider = contentDataProvider;
    this.intervalCalculatorProvider = intervalCalculatorProvider;
    this.prefetchConfigProvider = prefetchConfigProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.withoutThumbnailsVideoCriterionProvider = withoutThumbnailsVideoCriterionProvider;
  }

  @Override
  public NewGalleryContentLoadDispatcher get() {
    // Every provider is called once per get(), in declaration order. If any provider throws, no
    // dispatcher is built.
    return newInstance(prefetchControllerProvider.get(), fetcherControllerProvider.get(), thumbControllerProvider.get(), itemsProviderProvider.get(), trackingValueProviderProvider.get(), contentDataProvider.get(), intervalCalculatorProvider.get(), prefetchConfigProvider.get(), mediaCacheManagerProvider.get(), withoutThumbnailsVideoCriterionProvider.get());
  }

  // Static entry point for making the factory. It does the same thing as the constructor and adds
  // no checks or caching.
  public static NewGalleryContentLoadDispatcher_Factory create(
      Provider<GalleryContentPrefetchController> prefetchControllerProvider,
      Provider<GalleryContentFetcherController> fetcherControllerProvider,
      Provider<GalleryThumbController> thumbControllerProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<TrackingValueProvider> trackingValueProviderProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IntervalCalculator> intervalCalculatorProvider,
      Provider<PrefetchConfig> prefetchConfigProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider) {
    // The arguments are forwarded in the same order the constructor parameters are declared.
    return new NewGalleryContentLoadDispatcher_Factory(prefetchControllerProvider, fetcherControllerProvider, thumbControllerProvider, itemsProviderProvider, trackingValueProviderProvider, contentDataProvider, intervalCalculatorProvider, prefetchConfigProvider, mediaCacheManagerProvider, withoutThumbnailsVideoCriterionProvider);
  }

  // Lets callers that already hold the ten dependencies build a dispatcher without providers.
  // get() also uses it, so both paths construct the object the same way.
  public static NewGalleryContentLoadDispatcher newInstance(
      GalleryContentPrefetchController prefetchController,
      GalleryContentFetcherController fetcherController, GalleryThumbController thumbController,
      GalleryItemsProvider itemsProvider, TrackingValueProvider trackingValueProvider,
      GalleryContentData contentData, IntervalCalculator intervalCalculator,
      PrefetchConfig prefetchConfig, MediaCacheManager mediaCacheManager,
      WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
    // Argument order must match NewGalleryContentLoadDispatcher's constructor. Swapping two
    // parameters of the same type would compile but wire the wrong objects.
    return new NewGalleryContentLoadDispatcher(prefetchController, fetcherController, thumbController, itemsProvider, trackingValueProvider, contentData, intervalCalculator, prefetchConfig, mediaCacheManager, withoutThumbnailsVideoCriterion);
  }
}
