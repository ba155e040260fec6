/*
 * Builds GalleryBlockedUserController for Dagger from providers of the gallery fragment, the
 * content load dispatcher, the gallery items provider and the blocked users provider. The
 * constructor and create only store these providers. get resolves all four at call time and passes
 * them to newInstance, which constructs the controller. No instance is cached here, so each get
 * call yields a new controller.
 */
package mobi.garlavel.gallery.blocked;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.GalleryContentLoadDispatcher;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.messenger2.BlockedUsersProvider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class GalleryBlockedUserController_Factory implements Factory<GalleryBlockedUserController> {
  private final Provider<GalleryFragment> galleryFragmentProvider;

  private final Provider<GalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider;

  /**
   * This field holds a provider, like the others; its name matches the GalleryItemsProvider type
   * it supplies.
   */
  private final Provider<GalleryItemsProvider> galleryItemsProvider;

  private final Provider<BlockedUsersProvider> blockedUsersProvider;

  public GalleryBlockedUserController_Factory(
      Provider<GalleryFragment> galleryFragmentProvider,
      Provider<GalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider,
      Provider<GalleryItemsProvider> galleryItemsProvider,
      Provider<BlockedUsersProvider> blockedUsersProvider) {
    this.galleryFragmentProvider = galleryFragmentProvider;
    this.galleryContentLoadDispatcherProvider = galleryContentLoadDispatcherProvider;
    this.galleryItemsProvider = galleryItemsProvider;
    this.blockedUsersProvider = blockedUsersProvider;
  }

  @Override
  public GalleryBlockedUserController get() {
    // All four values, the fragment included, are resolved when get runs, not when the factory is
    // created, and they are passed in constructor order.
    return newInstance(galleryFragmentProvider.get(), galleryContentLoadDispatcherProvider.get(), galleryItemsProvider.get(), blockedUsersProvider.get());
  }

  public static GalleryBlockedUserController_Factory create(
      Provider<GalleryFragment> galleryFragmentProvider,
      Provider<GalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider,
      Provider<GalleryItemsProvider> galleryItemsProvider,
      Provider<BlockedUsersProvider> blockedUsersProvider) {
    return new GalleryBlockedUserController_Factory(galleryFragmentProvider, galleryContentLoadDispatcherProvider, galleryItemsProvider, blockedUsersProvider);
  }

  /**
   * Constructs the controller directly from resolved dependencies, in the same order as its
   * constructor.
   */
  public static GalleryBlockedUserController newInstance(GalleryFragment galleryFragment,
      GalleryContentLoadDispatcher galleryContentLoadDispatcher,
      GalleryItemsProvider galleryItemsProvider, BlockedUsersProvider blockedUsersProvider) {
    return new GalleryBlockedUserController(galleryFragment, galleryContentLoadDispatcher, galleryItemsProvider, blockedUsersProvider);
  }
}
