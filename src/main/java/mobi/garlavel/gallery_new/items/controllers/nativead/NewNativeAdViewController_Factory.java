/*
 * Builds NewNativeAdViewController instances for Dagger from twelve providers, one per constructor
 * argument. The create method wraps the providers in a factory, and get then resolves them and
 * hands the results to newInstance, which calls the controller constructor. Eleven providers are
 * resolved eagerly on every get call. The NativeAdReportController provider is instead wrapped in
 * a Lazy, so the controller decides when, or whether, that dependency is created. The factory
 * keeps no instance cache, so each get call builds a new controller.
 */
package mobi.garlavel.gallery_new.items.controllers.nativead;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.report.NativeAdReportController;
import mobi.garlavel.ads.report.NativeAdViewReportProvider;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewNativeAdViewController_Factory implements Factory<NewNativeAdViewController> {
  // Supplies the gallery item event listener that is passed first to the controller; the field
  // order below matches the constructor argument order.
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<GalleryUXStateController> uxStateControllerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NativeAdHolderProvider> adHolderProviderProvider;

  private final Provider<WatchdogNativeAdManager> watchdogAdManagerProvider;

  private final Provider<NativeAdViewReportProvider> adViewReportProviderProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  // Kept as a Provider rather than resolved in get, because get wraps it with DoubleCheck.lazy to
  // give the controller a Lazy instead of an instance.
  private final Provider<NativeAdReportController> adReportControllerProvider;

  private final Provider<ItemsLayoutProvider> itemsLayoutProviderProvider;

  private final Provider<ItemTouchManager> itemTouchManagerProvider;

  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> adsPlacerProvider;

  // Only stores the providers; none of them is called here, so building the factory creates no
  // dependencies.
  public NewNativeAdViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NativeAdHolderProvider> adHolderProviderProvider,
      Provider<WatchdogNativeAdManager> watchdogAdManagerProvider,
      Provider<NativeAdViewReportProvider> adViewReportProviderProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<NativeAdReportController> adReportControllerProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> adsPlacerProvider) {
    this.listenerProvider = listenerProvider;
    this.uxStateControllerProvider = uxStateControllerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.adHolderProviderProvider = adHolderProviderProvider;
    this.watchdogAdManagerProvider = watchdogAdManagerProvider;
    this.adViewReportProviderProvider = adViewReportProviderProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
    this.adReportControllerProvider = adReportControllerProvider;
    this.itemsLayoutProviderProvider = itemsLayoutProviderProvider;
    this.itemTouchManagerProvider = itemTouchManagerProvider;
    this.adsPlacerProvider = adsPlacerProvider;
  }

  // Static entry point used by generated component code to build the factory; it forwards the
  // providers unchanged to the constructor.
  public static NewNativeAdViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NativeAdHolderProvider> adHolderProviderProvider,
      Provider<WatchdogNativeAdManager> watchdogAdManagerProvider,
      Provider<NativeAdViewReportProvider> adViewReportProviderProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<NativeAdReportController> adReportControllerProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
      Provider<ItemTouchManager> itemTouchManagerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> adsPlacerProvider) {
    return new NewNativeAdViewController_Factory(listenerProvider, uxStateControllerProvider, fragmentProvider, activityProvider, adHolderProviderProvider, watchdogAdManagerProvider, adViewReportProviderProvider, sideTapControllerProvider, adReportControllerProvider, itemsLayoutProviderProvider, itemTouchManagerProvider, adsPlacerProvider);
  }

  // Direct construction path that takes already resolved dependencies, in the same order as the
  // controller constructor; adReportController must be a Lazy here, not an instance.
  public static NewNativeAdViewController newInstance(
      NewGalleryViewItemEventListener listener, GalleryUXStateController uxStateController,
      NewGalleryFragment fragment, FragmentActivity activity, NativeAdHolderProvider adHolderProvider,
      WatchdogNativeAdManager watchdogAdManager, NativeAdViewReportProvider adViewReportProvider,
      SideTapController sideTapController, Lazy<NativeAdReportController> adReportController,
      ItemsLayoutProvider itemsLayoutProvider, ItemTouchManager itemTouchManager,
      NativeAdsPlacer<GalleryAdapterItem> adsPlacer) {
    return new NewNativeAdViewController(listener, uxStateController, fragment, activity, adHolderProvider, watchdogAdManager, adViewReportProvider, sideTapController, adReportController, itemsLayoutProvider, itemTouchManager, adsPlacer);
  }

  @Override
  public NewNativeAdViewController get() {
    // Each call resolves every eager provider again and wraps adReportControllerProvider in a new
    // DoubleCheck Lazy. That Lazy calls the provider at most once, on its first get, and then
    // returns the cached value. Two controllers built by two get calls therefore hold separate
    // Lazy wrappers.
    return newInstance(listenerProvider.get(), uxStateControllerProvider.get(), fragmentProvider.get(), activityProvider.get(), adHolderProviderProvider.get(), watchdogAdManagerProvider.get(), adViewReportProviderProvider.get(), sideTapControllerProvider.get(), DoubleCheck.lazy(adReportControllerProvider), itemsLayoutProviderProvider.get(), itemTouchManagerProvider.get(), adsPlacerProvider.get());
  }
}
