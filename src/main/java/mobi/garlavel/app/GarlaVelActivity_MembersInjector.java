/*
 * Dagger members injector that writes the view-state holder and the activity result manager into
 * GarlaVelActivity. injectMembers gets one value from each stored provider and assigns it through
 * the matching static method; each static method can also be called alone with an existing value.
 * injectMembers sets only those two fields; injectBanPopupController, which stores a Provider
 * rather than a value, stands apart.
 */
package mobi.garlavel.app;

import ban.BanPopupController;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

/**
 * Dagger members injector for GarlaVelActivity. It assigns fields directly, so its fields must stay
 * non-private.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelActivity_MembersInjector implements MembersInjector<GarlaVelActivity> {
  private final Provider<ActivityViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<RxActivityResultManager> resultManagerProvider;

  public GarlaVelActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<RxActivityResultManager> resultManagerProvider) {
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.resultManagerProvider = resultManagerProvider;
  }

  public static MembersInjector<GarlaVelActivity> create(
      Provider<ActivityViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<RxActivityResultManager> resultManagerProvider) {
    return new GarlaVelActivity_MembersInjector(viewStatesHolderProvider, resultManagerProvider);
  }

  @Override
  public void injectMembers(GarlaVelActivity instance) {
    // The view-state holder is assigned before the result manager; each provider get may yield a
    // fresh object unless the provider is scoped.
    injectMActivityViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectMRxActivityResultManager(instance, resultManagerProvider.get());
  }

  // The annotation records the exact field this method writes.
  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.mActivityViewStatesHolder")
  public static void injectMActivityViewStatesHolder(GarlaVelActivity instance,
      ActivityViewStatesHolderImpl mActivityViewStatesHolder) {
    instance.mActivityViewStatesHolder = mActivityViewStatesHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.mRxActivityResultManager")
  public static void injectMRxActivityResultManager(GarlaVelActivity instance,
      RxActivityResultManager mRxActivityResultManager) {
    instance.mRxActivityResultManager = mRxActivityResultManager;
  }

  // Stores the Provider rather than an instance, so the activity resolves the popup controller
  // only when it calls get.
  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelActivity.banPopupController")
  public static void injectBanPopupController(GarlaVelActivity instance,
      Provider<BanPopupController> banPopupController) {
    instance.banPopupController = banPopupController;
  }
}
