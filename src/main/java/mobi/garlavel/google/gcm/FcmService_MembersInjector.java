/*
 * Fills the two injected fields of an FcmService, a push notification handler and a push register
 * manager, each taken from its own Provider. injectMembers resolves both providers on every call
 * and writes the results straight into the instance's fields, so those fields must be visible
 * within this package. The static inject methods can also be called on their own to set one field
 * without touching the other.
 */
package mobi.garlavel.google.gcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.push.register.PushRegisterManager;

@DaggerGenerated
public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  public FcmService_MembersInjector(Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider) {
    return new FcmService_MembersInjector(pushNotificationHandlerProvider, pushRegisterManagerProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Providers are resolved at injection time, not when this injector is built, so each
    // injectMembers call gets whatever the providers return at that moment.
    injectMPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectMPushRegisterManager(instance, pushRegisterManagerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.google.gcm.FcmService.mPushNotificationHandler")
  public static void injectMPushNotificationHandler(FcmService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.mPushNotificationHandler = mPushNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.google.gcm.FcmService.mPushRegisterManager")
  public static void injectMPushRegisterManager(FcmService instance,
      PushRegisterManager mPushRegisterManager) {
    instance.mPushRegisterManager = mPushRegisterManager;
  }
}
