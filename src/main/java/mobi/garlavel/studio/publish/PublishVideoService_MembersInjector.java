/*
 * Supplies a video publishing service with its push notification handler, channel creator,
 * platform notification manager, privacy controller and publication manager. The constructor or
 * create keeps five providers. injectMembers reads each one once per call and assigns the result
 * through a matching static setter, in the order the fields are declared. The service instance
 * must be built first, since only its fields are touched.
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
public final class PublishVideoService_MembersInjector implements MembersInjector<PublishVideoService> {
  // Held as providers, not instances, so values are fetched only when injectMembers runs.
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<PublicationManager> publicationManagerProvider;

  public PublishVideoService_MembersInjector(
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

  // Same as calling the constructor, with the return type widened to the MembersInjector
  // interface.
  public static MembersInjector<PublishVideoService> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider) {
    return new PublishVideoService_MembersInjector(pushNotificationHandlerProvider, notificationChannelCreatorProvider, notificationManagerProvider, privacyControllerProvider, publicationManagerProvider);
  }

  // Calling this twice on one service replaces every field with a fresh get from each provider.
  // Whether the objects differ depends on how the providers are bound.
  @Override
  public void injectMembers(PublishVideoService instance) {
    injectMPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectMNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectMNotificationManager(instance, notificationManagerProvider.get());
    injectMPrivacyController(instance, privacyControllerProvider.get());
    // The publication manager is set last, so an exception from an earlier provider leaves it
    // unassigned by this call.
    injectMPublicationManager(instance, publicationManagerProvider.get());
  }

  // Each setter takes the value directly, which lets callers set one field without going through
  // the providers. The annotation holds the target field's full name.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.mPushNotificationHandler")
  public static void injectMPushNotificationHandler(PublishVideoService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.mPushNotificationHandler = mPushNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.mNotificationChannelCreator")
  public static void injectMNotificationChannelCreator(PublishVideoService instance,
      NotificationChannelCreator mNotificationChannelCreator) {
    instance.mNotificationChannelCreator = mNotificationChannelCreator;
  }

  // Stores the system notification manager in the service field unchanged.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.mNotificationManager")
  public static void injectMNotificationManager(PublishVideoService instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  // Writes the privacy controller field and returns nothing, so the service is changed in place.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.mPrivacyController")
  public static void injectMPrivacyController(PublishVideoService instance,
      PrivacyController mPrivacyController) {
    instance.mPrivacyController = mPrivacyController;
  }

  // Nothing is validated, so a null publication manager is written as given.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.mPublicationManager")
  public static void injectMPublicationManager(PublishVideoService instance,
      PublicationManager mPublicationManager) {
    instance.mPublicationManager = mPublicationManager;
  }
}
