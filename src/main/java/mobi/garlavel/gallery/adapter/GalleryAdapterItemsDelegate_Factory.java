/*
 * Dagger factory that builds GalleryAdapterItemsDelegate from three providers. get() asks each
 * provider for a value on every call and passes them in constructor order: items provider, content
 * data, pager limiter. create wraps the providers in a new factory, and newInstance calls the
 * constructor directly with ready values.
 */
package mobi.garlavel.gallery.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;

@DaggerGenerated
public final class GalleryAdapterItemsDelegate_Factory implements Factory<GalleryAdapterItemsDelegate> {
  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  private final Provider<PagerLimiter> pagerLimiterProvider;

  public GalleryAdapterItemsDelegate_Factory(Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<PagerLimiter> pagerLimiterProvider) {
    this.itemsProviderProvider = itemsProviderProvider;
    this.contentDataProvider = contentDataProvider;
    this.pagerLimiterProvider = pagerLimiterProvider;
  }

  @Override
  public GalleryAdapterItemsDelegate get() {
    // Each call builds a new delegate; this factory keeps no instance of its own.
    return newInstance(itemsProviderProvider.get(), contentDataProvider.get(), pagerLimiterProvider.get());
  }

  public static GalleryAdapterItemsDelegate_Factory create(
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<PagerLimiter> pagerLimiterProvider) {
    return new GalleryAdapterItemsDelegate_Factory(itemsProviderProvider, contentDataProvider, pagerLimiterProvider);
  }

  public static GalleryAdapterItemsDelegate newInstance(GalleryItemsProvider itemsProvider,
      GalleryContentData contentData, PagerLimiter pagerLimiter) {
    return new GalleryAdapterItemsDelegate(itemsProvider, contentData, pagerLimiter);
  }
}
