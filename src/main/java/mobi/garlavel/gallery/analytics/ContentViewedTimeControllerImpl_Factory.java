/*
 * Builds ContentViewedTimeControllerImpl for Dagger from six injected providers. The constructor
 * and create only store those providers and resolve nothing. Each get call pulls one value from
 * every provider and hands them to newInstance, which is the only place that calls the
 * implementation's constructor, so its argument order must match that constructor.
 */
package mobi.garlavel.gallery.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.scroll.PagerScrollNotifier;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.menu.MenuActionsDirector;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class ContentViewedTimeControllerImpl_Factory implements Factory<ContentViewedTimeControllerImpl> {
  /**
   * The provider fields stay unresolved so that each get call asks them again; whether that yields
   * a shared or a fresh dependency depends on how each binding is scoped, not on this factory.
   */
  private final Provider<PagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuActionsDirector> menuActionsDirectorProvider;

  private final Provider<GalleryAnalyticsEventsManager> galleryAnalyticsEventsManagerProvider;

  private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;

  /**
   * Takes the providers in the same order as the target constructor's parameters; create below is
   * a static equivalent.
   */
  public ContentViewedTimeControllerImpl_Factory(
      Provider<PagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<GalleryAnalyticsEventsManager> galleryAnalyticsEventsManagerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider) {
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuActionsDirectorProvider = menuActionsDirectorProvider;
    this.galleryAnalyticsEventsManagerProvider = galleryAnalyticsEventsManagerProvider;
    this.galleryUXStateControllerProvider = galleryUXStateControllerProvider;
  }

  @Override
  public ContentViewedTimeControllerImpl get() {
    // Resolves the providers left to right in constructor order. It returns a new implementation
    // on every call, since this factory caches nothing. An exception from any provider propagates
    // and no instance is built.
    return newInstance(pagerScrollNotifierProvider.get(), adapterItemDelegateProvider.get(), fragmentAppearedProvider.get(), menuActionsDirectorProvider.get(), galleryAnalyticsEventsManagerProvider.get(), galleryUXStateControllerProvider.get());
  }

  public static ContentViewedTimeControllerImpl_Factory create(
      Provider<PagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<GalleryAnalyticsEventsManager> galleryAnalyticsEventsManagerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider) {
    return new ContentViewedTimeControllerImpl_Factory(pagerScrollNotifierProvider, adapterItemDelegateProvider, fragmentAppearedProvider, menuActionsDirectorProvider, galleryAnalyticsEventsManagerProvider, galleryUXStateControllerProvider);
  }

  /**
   * Lets code that already holds the resolved dependencies build the implementation directly,
   * bypassing the providers.
   */
  public static ContentViewedTimeControllerImpl newInstance(PagerScrollNotifier pagerScrollNotifier,
      AdapterItemDelegate adapterItemDelegate, FragmentAppearedProvider fragmentAppearedProvider,
      MenuActionsDirector menuActionsDirector,
      GalleryAnalyticsEventsManager galleryAnalyticsEventsManager,
      GalleryUXStateController galleryUXStateController) {
    return new ContentViewedTimeControllerImpl(pagerScrollNotifier, adapterItemDelegate, fragmentAppearedProvider, menuActionsDirector, galleryAnalyticsEventsManager, galleryUXStateController);
  }
}
