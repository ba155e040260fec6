/*
 * Builds NewGalleryHoldersAttachController instances for Dagger from six stored providers. The
 * providers are resolved only when get() runs, each exactly once per call, in field order. The
 * results go by position through newInstance to the controller constructor.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig;
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider;
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;

/**
 * Dagger Factory binding that keeps no controller of its own, so every get() produces a new attach
 * controller.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryHoldersAttachController_Factory implements Factory<NewGalleryHoldersAttachController> {
  // Six final provider fields set once in the constructor. They are not null-checked, so a null
  // one fails inside get().
  private final Provider<NewGalleryViewHolderStore> storeProvider;

  private final Provider<ViewHolderEventManager> viewHolderEventManagerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<CurrentPositionPagerProvider> positionPagerProvider;

  private final Provider<NewGalleryPositionAttachCondition> attachConditionProvider;

  private final Provider<PrefetchConfig> prefetchConfigProvider;

  // Only records the providers; resolving them is deferred to get().
  public NewGalleryHoldersAttachController_Factory(
      Provider<NewGalleryViewHolderStore> storeProvider,
      Provider<ViewHolderEventManager> viewHolderEventManagerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<CurrentPositionPagerProvider> positionPagerProvider,
      Provider<NewGalleryPositionAttachCondition> attachConditionProvider,
      Provider<PrefetchConfig> prefetchConfigProvider) {
    this.storeProvider = storeProvider;
    this.viewHolderEventManagerProvider = viewHolderEventManagerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.positionPagerProvider = positionPagerProvider;
    this.attachConditionProvider = attachConditionProvider;
    this.prefetchConfigProvider = prefetchConfigProvider;
  }

  // Resolves the store first and the prefetch config last. A provider that throws aborts the call,
  // so the providers after it are not called.
  @Override
  public NewGalleryHoldersAttachController get() {
    return newInstance(storeProvider.get(), viewHolderEventManagerProvider.get(), pagerScrollNotifierProvider.get(), positionPagerProvider.get(), attachConditionProvider.get(), prefetchConfigProvider.get());
  }

  // Static equivalent of the constructor, taking the same six providers in the same order.
  public static NewGalleryHoldersAttachController_Factory create(
      Provider<NewGalleryViewHolderStore> storeProvider,
      Provider<ViewHolderEventManager> viewHolderEventManagerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<CurrentPositionPagerProvider> positionPagerProvider,
      Provider<NewGalleryPositionAttachCondition> attachConditionProvider,
      Provider<PrefetchConfig> prefetchConfigProvider) {
    return new NewGalleryHoldersAttachController_Factory(storeProvider, viewHolderEventManagerProvider, pagerScrollNotifierProvider, positionPagerProvider, attachConditionProvider, prefetchConfigProvider);
  }

  // The parameter named positionPagerProvider holds a CurrentPositionPagerProvider value, not a
  // javax.inject.Provider; only the field of the same name wraps one. All six values are passed on
  // unchanged.
  public static NewGalleryHoldersAttachController newInstance(NewGalleryViewHolderStore store,
      ViewHolderEventManager viewHolderEventManager, NewPagerScrollNotifier pagerScrollNotifier,
      CurrentPositionPagerProvider positionPagerProvider,
      NewGalleryPositionAttachCondition attachCondition, PrefetchConfig prefetchConfig) {
    return new NewGalleryHoldersAttachController(store, viewHolderEventManager, pagerScrollNotifier, positionPagerProvider, attachCondition, prefetchConfig);
  }
}
