/*
 * Dagger injector for EmailVerificationActivity, built from three providers, one per field it
 * sets. Values are pulled from the providers only during injectMembers, so building the injector
 * through create or the constructor calls no provider.
 */
package mobi.garlavel.social.auth.email.verification;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

/**
 * Fills EmailVerificationActivity's fields: the two GarlaVelActivity fields through that class's
 * injector, then rootNavigationController.
 */
@DaggerGenerated
public final class EmailVerificationActivity_MembersInjector implements MembersInjector<EmailVerificationActivity> {
  /**
   * The first two providers feed fields declared on GarlaVelActivity; only the third belongs to
   * this activity class.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  public EmailVerificationActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
  }

  /**
   * Static factory that returns the same injector the public constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<EmailVerificationActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    return new EmailVerificationActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, rootNavigationControllerProvider);
  }

  /**
   * Static, so any injector can set this one field without an instance of this class.
   * injectMembers below sets the GarlaVelActivity fields the same way.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.email.verification.EmailVerificationActivity.rootNavigationController")
  public static void injectRootNavigationController(EmailVerificationActivity instance,
      RootNavigationController rootNavigationController) {
    // The field is written directly, so it must be visible from this package.
    instance.rootNavigationController = rootNavigationController;
  }

  /**
   * Each call asks every provider once, in the order they are stored. Injecting the same activity
   * twice replaces all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(EmailVerificationActivity instance) {
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
  }
}
