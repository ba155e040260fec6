/*
 * Builds ConfirmErrorViewController for Dagger. The class holds one provider per constructor
 * argument. On each get it asks every provider for a value and passes the three values to the
 * constructor. create wraps the providers in a new factory, and newInstance calls the constructor
 * directly with ready values. The factory itself keeps no instance between calls, so any reuse of
 * the controller depends on scoping elsewhere in the graph.
 */
package mobi.garlavel.messenger.ui.registration.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.messenger.ui.registration.ResendSmsTimeController;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController;

@DaggerGenerated
public final class ConfirmErrorViewController_Factory implements Factory<ConfirmErrorViewController> {
  private final Provider<MessengerRegistrationToolbarController> toolbarControllerProvider;

  private final Provider<ResendSmsTimeController> resendSmsTimeControllerProvider;

  private final Provider<MessengerRegistrationNavigator> navigatorProvider;

  public ConfirmErrorViewController_Factory(
      Provider<MessengerRegistrationToolbarController> toolbarControllerProvider,
      Provider<ResendSmsTimeController> resendSmsTimeControllerProvider,
      Provider<MessengerRegistrationNavigator> navigatorProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.resendSmsTimeControllerProvider = resendSmsTimeControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ConfirmErrorViewController get() {
    // Providers are queried in constructor-parameter order on every call, so an unscoped
    // dependency yields a fresh object each time.
    return newInstance(toolbarControllerProvider.get(), resendSmsTimeControllerProvider.get(), navigatorProvider.get());
  }

  public static ConfirmErrorViewController_Factory create(
      Provider<MessengerRegistrationToolbarController> toolbarControllerProvider,
      Provider<ResendSmsTimeController> resendSmsTimeControllerProvider,
      Provider<MessengerRegistrationNavigator> navigatorProvider) {
    // Equivalent to the constructor; it only gives callers a static entry point.
    return new ConfirmErrorViewController_Factory(toolbarControllerProvider, resendSmsTimeControllerProvider, navigatorProvider);
  }

  public static ConfirmErrorViewController newInstance(
      MessengerRegistrationToolbarController toolbarController,
      ResendSmsTimeController resendSmsTimeController, MessengerRegistrationNavigator navigator) {
    // Bypasses the providers entirely; the caller supplies all three dependencies.
    return new ConfirmErrorViewController(toolbarController, resendSmsTimeController, navigator);
  }
}
