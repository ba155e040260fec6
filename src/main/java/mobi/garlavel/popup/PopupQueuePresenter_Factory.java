/*
 * Dagger factory that builds a PopupQueuePresenter from two Presenter providers and two popup
 * criterion providers. create only wraps the providers. Each get call takes one value from every
 * provider, in constructor order, and hands them to newInstance, which calls the constructor
 * directly. Whether those values are new objects or shared ones is up to whoever supplies the
 * providers.
 */
package mobi.garlavel.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.forceupdate.ForceUpdatePopupCriterion;
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion;

@DaggerGenerated
public final class PopupQueuePresenter_Factory implements Factory<PopupQueuePresenter> {
  private final Provider<Presenter> presenterProvider;

  /**
   * Same type as presenterProvider, so the two are told apart only by position, and swapping them
   * in create swaps the presenter arguments.
   */
  private final Provider<Presenter> secondPresenterProvider;

  private final Provider<ForceUpdatePopupCriterion> forceUpdateCriterionProvider;

  private final Provider<LocationPermissionPopupCriterion> locationPermissionCriterionProvider;

  public PopupQueuePresenter_Factory(Provider<Presenter> presenterProvider,
      Provider<Presenter> secondPresenterProvider,
      Provider<ForceUpdatePopupCriterion> forceUpdateCriterionProvider,
      Provider<LocationPermissionPopupCriterion> locationPermissionCriterionProvider) {
    this.presenterProvider = presenterProvider;
    this.secondPresenterProvider = secondPresenterProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.locationPermissionCriterionProvider = locationPermissionCriterionProvider;
  }

  public static PopupQueuePresenter_Factory create(Provider<Presenter> presenterProvider,
      Provider<Presenter> secondPresenterProvider,
      Provider<ForceUpdatePopupCriterion> forceUpdateCriterionProvider,
      Provider<LocationPermissionPopupCriterion> locationPermissionCriterionProvider) {
    return new PopupQueuePresenter_Factory(presenterProvider, secondPresenterProvider, forceUpdateCriterionProvider, locationPermissionCriterionProvider);
  }

  /**
   * Static, so injection code can build the presenter from values it has already resolved, with no
   * factory instance.
   */
  public static PopupQueuePresenter newInstance(Presenter presenter, Presenter secondPresenter,
      ForceUpdatePopupCriterion forceUpdateCriterion,
      LocationPermissionPopupCriterion locationPermissionCriterion) {
    return new PopupQueuePresenter(presenter, secondPresenter, forceUpdateCriterion, locationPermissionCriterion);
  }

  @Override
  public PopupQueuePresenter get() {
    // Providers are resolved left to right, so if one throws, the later ones are not asked and no
    // presenter is built.
    return newInstance(presenterProvider.get(), secondPresenterProvider.get(), forceUpdateCriterionProvider.get(), locationPermissionCriterionProvider.get());
  }
}
