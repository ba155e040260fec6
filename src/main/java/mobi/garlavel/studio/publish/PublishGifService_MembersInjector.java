/*
 * Fills the five dependency fields of a GIF publishing service from providers handed in at
 * construction. The constructor or create stores the providers. injectMembers then asks each
 * provider for a value, in a fixed order, and passes it to a static setter that assigns one field.
 * The static setters can also be called alone to set a single field.
 */
package mobi.garlavel.studio.publish;

import android.app.NotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.privacy.PrivacyController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishGifService_MembersInjector implements MembersInjector<PublishGifService> {
  // Providers are kept rather than values, so each injectMembers call fetches its dependencies
  // anew from them.
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<PublicationManager> publicationManagerProvider;

  public PublishGifService_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.publicationManagerProvider = publicationManagerProvider;
  }

  // Static entry point that does the same as the constructor, returning the result typed as the
  // MembersInjector interface.
  public static MembersInjector<PublishGifService> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider) {
    return new PublishGifService_MembersInjector(pushNotificationHandlerProvider, notificationChannelCreatorProvider, notificationManagerProvider, privacyControllerProvider, publicationManagerProvider);
  }

  @Override
  public void injectMembers(PublishGifService instance) {
    // Each provider's get runs here once per call, in field declaration order. If one throws, the
    // fields set before it keep their new values and the rest are left untouched.
    injectMPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectMNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectMNotificationManager(instance, notificationManagerProvider.get());
    injectMPrivacyController(instance, privacyControllerProvider.get());
    injectMPublicationManager(instance, publicationManagerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. The setter assigns the
  // value as given, with no null check, so a null from the provider lands in the field.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.mPushNotificationHandler")
  public static void injectMPushNotificationHandler(PublishGifService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.mPushNotificationHandler = mPushNotificationHandler;
  }

  // Writes the service's notification channel creator field directly, which requires that field to
  // be visible from this package.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.mNotificationChannelCreator")
  public static void injectMNotificationChannelCreator(PublishGifService instance,
      NotificationChannelCreator mNotificationChannelCreator) {
    instance.mNotificationChannelCreator = mNotificationChannelCreator;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.mNotificationManager")
  public static void injectMNotificationManager(PublishGifService instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.mPrivacyController")
  public static void injectMPrivacyController(PublishGifService instance,
      PrivacyController mPrivacyController) {
    instance.mPrivacyController = mPrivacyController;
  }

  // Assigns the publication manager field. As with the other setters, calling it again simply
  // overwrites the earlier value.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.mPublicationManager")
  public static void injectMPublicationManager(PublishGifService instance,
      PublicationManager mPublicationManager) {
    instance.mPublicationManager = mPublicationManager;
  }
}
