/*
 * Fills the injectable fields of an OnboardingActivity from three providers. The two fields
 * declared on GarlaVelActivity are set through that base's static injector methods, and the
 * onboarding controller field is assigned here. Each injectMembers call asks every provider for a
 * value again, so whether the activity shares instances with others depends on how those providers
 * are bound, not on this class.
 */
package mobi.garlavel.onboarding.main;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  // The providers are kept as passed and never checked for null, so a null provider fails only
  // when injectMembers calls get on it.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<OnboardingController> onboardingControllerProvider;

  public OnboardingActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<OnboardingController> onboardingControllerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
  }

  // Same as the constructor; the static form lets a caller build the injector without naming the
  // concrete class.
  public static MembersInjector<OnboardingActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<OnboardingController> onboardingControllerProvider) {
    return new OnboardingActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, onboardingControllerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Inherited fields go through GarlaVelActivity's injector, so the base class keeps one
    // field-setting path for all subclasses.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    // The controller is set after both base fields; assigning it directly requires the field to be
    // visible from this package.
    injectOnboardingController(instance, onboardingControllerProvider.get());
  }

  // The annotation names the exact field this method writes; calling it lets a caller set the
  // controller with any object, without going through a provider.
  @InjectedFieldSignature("mobi.garlavel.onboarding.main.OnboardingActivity.onboardingController")
  public static void injectOnboardingController(OnboardingActivity instance,
      OnboardingController onboardingController) {
    instance.onboardingController = onboardingController;
  }
}
