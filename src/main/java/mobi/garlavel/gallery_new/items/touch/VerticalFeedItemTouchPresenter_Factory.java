/*
 * Dagger factory for VerticalFeedItemTouchPresenter, following the same pattern as the horizontal
 * presenter factory but with five dependencies, among them an RxTouchHelper and a
 * ZoomEventsDispatcher. The providers are held as fields. get() resolves each provider and passes
 * the values to newInstance, which calls the constructor. create builds a factory from providers,
 * and newInstance builds a presenter from ready values without any providers.
 */
package mobi.garlavel.gallery_new.items.touch;

import co.milavia.bricks.touch.rx.RxTouchHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerticalFeedItemTouchPresenter_Factory implements Factory<VerticalFeedItemTouchPresenter> {
  // One provider per constructor parameter, kept in the parameter order the presenter expects.
  private final Provider<RxTouchHelper> rxTouchHelperProvider;

  private final Provider<ItemTouchManager> itemTouchManagerProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  private final Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  public VerticalFeedItemTouchPresenter_Factory(Provider<RxTouchHelper> rxTouchHelperProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider) {
    this.rxTouchHelperProvider = rxTouchHelperProvider;
    this.itemTouchManagerProvider = itemTouchManagerProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.zoomEventsDispatcherProvider = zoomEventsDispatcherProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
  }

  @Override
  public VerticalFeedItemTouchPresenter get() {
    // A new presenter is built on every call, with each of the five providers asked once, in the
    // order they appear in the constructor.
    return newInstance(rxTouchHelperProvider.get(), itemTouchManagerProvider.get(), analyticsEventsManagerProvider.get(), zoomEventsDispatcherProvider.get(), adapterItemDelegateProvider.get());
  }

  // Static equivalent of the constructor; it wraps the same providers without resolving any of
  // them.
  public static VerticalFeedItemTouchPresenter_Factory create(
      Provider<RxTouchHelper> rxTouchHelperProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider) {
    return new VerticalFeedItemTouchPresenter_Factory(rxTouchHelperProvider, itemTouchManagerProvider, analyticsEventsManagerProvider, zoomEventsDispatcherProvider, adapterItemDelegateProvider);
  }

  // Values are passed positionally, so their order here has to track the presenter constructor's
  // parameter list.
  public static VerticalFeedItemTouchPresenter newInstance(RxTouchHelper rxTouchHelper,
      ItemTouchManager itemTouchManager, GalleryAnalyticsEventsManager analyticsEventsManager,
      ZoomEventsDispatcher zoomEventsDispatcher, AdapterItemDelegate adapterItemDelegate) {
    return new VerticalFeedItemTouchPresenter(rxTouchHelper, itemTouchManager, analyticsEventsManager, zoomEventsDispatcher, adapterItemDelegate);
  }
}
