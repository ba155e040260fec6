/*
 * Supplies NewElementTopCreatorsViewController instances to a dependency-injection graph through
 * Dagger's Factory interface. Ten Provider fields are stored at construction and are not resolved
 * until get() is called. Each get() takes one value from every provider, including an adapter
 * factory, a list binder and a PayloadViewModel, and passes them to newInstance, which constructs
 * a new controller with `new`. Arguments are positional, so the constructor, create, get and
 * newInstance must list them in the same order as the controller's constructor.
 */
package mobi.garlavel.gallery_new.items.elements.users.top.creators;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel;
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder;
import mobi.garlavel.gallery.items.elements.users.top.creators.ElementTopCreatorsAdapterFactory;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@DaggerGenerated
public final class NewElementTopCreatorsViewController_Factory implements Factory<NewElementTopCreatorsViewController> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  /**
   * Yields an ElementTopCreatorsAdapterFactory object, passed fourth, right after the fragment.
   */
  private final Provider<ElementTopCreatorsAdapterFactory> adapterFactoryProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<FragmentViewStateHolder> viewStateHolderProvider;

  /**
   * Yields the ElementWithListViewBinder passed seventh, after the view-state holder.
   */
  private final Provider<ElementWithListViewBinder> binderProvider;

  /**
   * Yields the PayloadViewModel, which reaches newInstance as payloadViewModel in eighth position.
   */
  private final Provider<PayloadViewModel> modelProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  /**
   * Assigns the ten providers unchecked; a null provider fails on the first get(), not during
   * construction.
   */
  public NewElementTopCreatorsViewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<ElementTopCreatorsAdapterFactory> adapterFactoryProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<ElementWithListViewBinder> binderProvider,
      Provider<PayloadViewModel> modelProvider, Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.viewStateHolderProvider = viewStateHolderProvider;
    this.binderProvider = binderProvider;
    this.modelProvider = modelProvider;
    this.decoratorProvider = decoratorProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public NewElementTopCreatorsViewController get() {
    // Resolves the providers in declared order, activity first and criterion last, and returns a
    // new controller each time. Sharing of any dependency between controllers depends only on what
    // its provider returns.
    return newInstance(activityProvider.get(), listenerProvider.get(), fragmentProvider.get(), adapterFactoryProvider.get(), trackerProvider.get(), viewStateHolderProvider.get(), binderProvider.get(), modelProvider.get(), decoratorProvider.get(), criterionProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static NewElementTopCreatorsViewController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<ElementTopCreatorsAdapterFactory> adapterFactoryProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<ElementWithListViewBinder> binderProvider,
      Provider<PayloadViewModel> modelProvider, Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider) {
    return new NewElementTopCreatorsViewController_Factory(activityProvider, listenerProvider, fragmentProvider, adapterFactoryProvider, trackerProvider, viewStateHolderProvider, binderProvider, modelProvider, decoratorProvider, criterionProvider);
  }

  /**
   * Constructs the controller from already-resolved values, in the same positional order get()
   * uses, without touching any provider.
   */
  public static NewElementTopCreatorsViewController newInstance(FragmentActivity activity,
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      ElementTopCreatorsAdapterFactory adapterFactory, InnerEventsTracker tracker,
      FragmentViewStateHolder viewStateHolder, ElementWithListViewBinder binder,
      PayloadViewModel payloadViewModel, ElementItemDecorator decorator,
      TapInsteadSwipeCriterion criterion) {
    return new NewElementTopCreatorsViewController(activity, listener, fragment, adapterFactory, tracker, viewStateHolder, binder, payloadViewModel, decorator, criterion);
  }
}
