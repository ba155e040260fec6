/*
 * Dagger members injector for EmailActionActivity that sets three fields, two of them declared on
 * its GarlaVel base activity. The providers come in through the constructor or create and are
 * resolved only when injectMembers runs, one per field on each call. Because the base class's
 * static injectors do the base fields, a change to how those fields are set belongs there and not
 * here.
 */
package mobi.garlavel.profile;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

@DaggerGenerated
public final class EmailActionActivity_MembersInjector implements MembersInjector<EmailActionActivity> {
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  /**
   * The three providers are positional and must follow the order in which injectMembers uses them.
   */
  public EmailActionActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  public static MembersInjector<EmailActionActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    return new EmailActionActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, keyboardControllerProvider);
  }

  /**
   * The first two fields are declared on the GarlaVel activity base, so that class's static
   * injectors are reused. Only the keyboard controller is injected by this class. The base fields
   * are set before the subclass field.
   */
  @Override
  public void injectMembers(EmailActionActivity instance) {
    // Each provider is asked for its value just before the assignment, so a provider that throws
    // stops injection with the earlier fields already set.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectMKeyboardController(instance, keyboardControllerProvider.get());
  }

  /**
   * Writes the field directly, so it cannot be private, and calling it again replaces the
   * controller on an activity that was already injected.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.EmailActionActivity.mKeyboardController")
  public static void injectMKeyboardController(EmailActionActivity instance,
      KeyboardController mKeyboardController) {
    instance.mKeyboardController = mKeyboardController;
  }
}
