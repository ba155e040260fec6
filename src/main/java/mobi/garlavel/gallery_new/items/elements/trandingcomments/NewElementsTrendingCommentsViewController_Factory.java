/*
 * Supplies NewElementsTrendingCommentsViewController instances to a dependency-injection graph
 * through Dagger's Factory interface. Eleven Provider fields are captured at construction and
 * resolved only inside get(). Each get() pulls one value from every provider and hands them to
 * newInstance, which constructs a new controller with `new`. The order here differs from the other
 * element factories: the listener comes first and the activity third, and an experiments helper is
 * passed last. Because the arguments are positional, the constructor, create, get and newInstance
 * must keep this order and match the controller's constructor.
 */
package mobi.garlavel.gallery_new.items.elements.trandingcomments;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.elements.ElementItemDecorator;
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsCommentBinder;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.main.NavigationControllerProxy;

@DaggerGenerated
public final class NewElementsTrendingCommentsViewController_Factory implements Factory<NewElementsTrendingCommentsViewController> {
  /**
   * The listener leads the argument list in this factory, ahead of the fragment and the activity.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * Yields the fragment view-state holder passed fourth, right after the activity.
   */
  private final Provider<FragmentViewStateHolder> viewStateHolderProvider;

  private final Provider<TrendingCommentsCommentBinder> commentBinderProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  /**
   * A Provider whose value is itself a GalleryItemsProvider; get() passes that object on as the
   * itemProvider argument, not the Provider wrapper.
   */
  private final Provider<GalleryItemsProvider> galleryItemsProvider;

  private final Provider<NavigationControllerProxy> navigationProxyProvider;

  private final Provider<ElementItemDecorator> decoratorProvider;

  /**
   * Its value reaches newInstance under the parameter name tapInsteadSwipeCriterion.
   */
  private final Provider<TapInsteadSwipeCriterion> criterionProvider;

  /**
   * The last dependency; its value is passed eleventh.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  /**
   * Stores all eleven providers without checking them, so a null provider surfaces only when get()
   * is first called.
   */
  public NewElementsTrendingCommentsViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<TrendingCommentsCommentBinder> commentBinderProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<GalleryItemsProvider> galleryItemsProvider,
      Provider<NavigationControllerProxy> navigationProxyProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.viewStateHolderProvider = viewStateHolderProvider;
    this.commentBinderProvider = commentBinderProvider;
    this.trackerProvider = trackerProvider;
    this.galleryItemsProvider = galleryItemsProvider;
    this.navigationProxyProvider = navigationProxyProvider;
    this.decoratorProvider = decoratorProvider;
    this.criterionProvider = criterionProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public NewElementsTrendingCommentsViewController get() {
    // Resolves the eleven providers in declared order, listener first and experiments helper last,
    // then builds a new controller. Repeated calls return distinct controllers.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), viewStateHolderProvider.get(), commentBinderProvider.get(), trackerProvider.get(), galleryItemsProvider.get(), navigationProxyProvider.get(), decoratorProvider.get(), criterionProvider.get(), experimentsHelperProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static NewElementsTrendingCommentsViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<TrendingCommentsCommentBinder> commentBinderProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<GalleryItemsProvider> galleryItemsProvider,
      Provider<NavigationControllerProxy> navigationProxyProvider,
      Provider<ElementItemDecorator> decoratorProvider,
      Provider<TapInsteadSwipeCriterion> criterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new NewElementsTrendingCommentsViewController_Factory(listenerProvider, fragmentProvider, activityProvider, viewStateHolderProvider, commentBinderProvider, trackerProvider, galleryItemsProvider, navigationProxyProvider, decoratorProvider, criterionProvider, experimentsHelperProvider);
  }

  /**
   * Lets a caller with resolved dependencies build the controller directly; parameter names such
   * as itemProvider differ from the field names, but the positions match get().
   */
  public static NewElementsTrendingCommentsViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, FragmentViewStateHolder viewStateHolder,
      TrendingCommentsCommentBinder commentBinder, InnerEventsTracker tracker,
      GalleryItemsProvider itemProvider, NavigationControllerProxy navigationProxy,
      ElementItemDecorator decorator, TapInsteadSwipeCriterion tapInsteadSwipeCriterion,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new NewElementsTrendingCommentsViewController(listener, fragment, activity, viewStateHolder, commentBinder, tracker, itemProvider, navigationProxy, decorator, tapInsteadSwipeCriterion, experimentsHelper);
  }
}
