/*
 * Creates NewElementsOpenChatsV2ViewController objects from eight providers, including a presenter
 * and a gallery items provider besides the shared listener, fragment, activity, tracker, decorator
 * and criterion. The constructor and create record the providers. get() then resolves each one
 * once per call and delegates to newInstance, which invokes the controller constructor. Because
 * nothing is cached, every get() produces a distinct controller.
 */
package mobi.garlavel.gallery_new.items.elements.openchats;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.items.elements.openchats.ElementOpenChatsV2Presenter;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@DaggerGenerated
public final class NewElementsOpenChatsV2ViewController_Factory implements Factory<NewElementsOpenChatsV2ViewController> {
  /**
   * Fields are written only in the constructor and never change afterward. A null provider is not
   * rejected here and shows up later as a NullPointerException in get().
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ElementOpenChatsV2Presenter> presenterProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  /**
   * Despite its name, this field is a Provider whose get() supplies a GalleryItemsProvider. The
   * controller receives that resolved GalleryItemsProvider, not this Provider wrapper.
   */
  private final Provider<GalleryItemsProvider> itemsProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  public NewElementsOpenChatsV2ViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<ElementOpenChatsV2Presenter> presenterProvider,
      Provider<InnerEventsTracker> trackerProvider, Provider<GalleryItemsProvider> itemsProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.itemsProvider = itemsProvider;
    this.decoratorProvider = decoratorProvider;
    this.criterionProvider = criterionProvider;
  }

  /**
   * Providers are resolved from listener to criterion, left to right. If the presenter provider or
   * any other throws, the call ends without building a controller.
   */
  @Override
  public NewElementsOpenChatsV2ViewController get() {
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), presenterProvider.get(), trackerProvider.get(), itemsProvider.get(), decoratorProvider.get(), criterionProvider.get());
  }

  /**
   * Static factory method matching the constructor's eight parameters one for one.
   */
  public static NewElementsOpenChatsV2ViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<ElementOpenChatsV2Presenter> presenterProvider,
      Provider<InnerEventsTracker> trackerProvider, Provider<GalleryItemsProvider> itemsProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewElementsOpenChatsV2ViewController_Factory(listenerProvider, fragmentProvider, activityProvider, presenterProvider, trackerProvider, itemsProvider, decoratorProvider, criterionProvider);
  }

  /**
   * Builds the controller from resolved values without touching any provider. The order is
   * listener, fragment, activity, presenter, tracker, items, decorator, criterion, matching the
   * controller constructor.
   */
  public static NewElementsOpenChatsV2ViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, ElementOpenChatsV2Presenter presenter, InnerEventsTracker tracker,
      GalleryItemsProvider items, ElementItemDecorator decorator,
      TapInsteadSwipeCriterion criterion) {
    return new NewElementsOpenChatsV2ViewController(listener, fragment, activity, presenter, tracker, items, decorator, criterion);
  }
}
