/*
 * Builds HorizontalFeedItemTouchPresenter instances for Dagger. The factory keeps one Provider per
 * constructor argument. Each get() pulls a value from every provider and hands them to
 * newInstance, which calls the presenter constructor. create is a static route to the same
 * constructor, and newInstance can also be called directly when the four dependencies are already
 * at hand.
 */
package mobi.garlavel.gallery_new.items.touch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery_new.NewOverlayController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HorizontalFeedItemTouchPresenter_Factory implements Factory<HorizontalFeedItemTouchPresenter> {
  // The four providers are stored in the order the presenter constructor takes its arguments, and
  // get() reads them in that order.
  private final Provider<NewOverlayController> overlayControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  private final Provider<ItemTouchManager> itemTouchManagerProvider;

  public HorizontalFeedItemTouchPresenter_Factory(Provider<NewOverlayController> overlayControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider) {
    this.overlayControllerProvider = overlayControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.itemTouchManagerProvider = itemTouchManagerProvider;
  }

  @Override
  public HorizontalFeedItemTouchPresenter get() {
    // Every call queries all four providers and constructs a new presenter, so the factory itself
    // never reuses a presenter; any reuse of the dependencies is up to the providers.
    return newInstance(overlayControllerProvider.get(), adapterItemDelegateProvider.get(), analyticsEventsManagerProvider.get(), itemTouchManagerProvider.get());
  }

  public static HorizontalFeedItemTouchPresenter_Factory create(
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider) {
    return new HorizontalFeedItemTouchPresenter_Factory(overlayControllerProvider, adapterItemDelegateProvider, analyticsEventsManagerProvider, itemTouchManagerProvider);
  }

  // Argument order here must match the presenter constructor exactly, since the values are passed
  // positionally.
  public static HorizontalFeedItemTouchPresenter newInstance(NewOverlayController overlayController,
      AdapterItemDelegate adapterItemDelegate, GalleryAnalyticsEventsManager analyticsEventsManager,
      ItemTouchManager itemTouchManager) {
    return new HorizontalFeedItemTouchPresenter(overlayController, adapterItemDelegate, analyticsEventsManager, itemTouchManager);
  }
}
