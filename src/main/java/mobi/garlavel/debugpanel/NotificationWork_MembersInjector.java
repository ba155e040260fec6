/*
 * Dagger-generated injector that fills NotificationWork's fields from two providers. injectMembers
 * sets the installation manager through the base work class's injector, then the push handler
 * through this class's own static setter. Each call to injectMembers calls get on both providers.
 */
package mobi.garlavel.debugpanel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class NotificationWork_MembersInjector implements MembersInjector<NotificationWork> {
  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public NotificationWork_MembersInjector(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  public static MembersInjector<NotificationWork> create(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new NotificationWork_MembersInjector(
        appInstallationManagerProvider, pushNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(NotificationWork instance) {
    // This field is declared on the base work class, so its setter there is reused rather than
    // duplicated.
    AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  /**
   * Static and public so injectors of subclasses can call it. It assigns the field directly, so
   * that field cannot be private.
   */
  @InjectedFieldSignature("mobi.garlavel.debugpanel.NotificationWork.pushNotificationHandler")
  public static void injectPushNotificationHandler(NotificationWork instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
