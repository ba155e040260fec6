/*
 * Injects seven dependencies into the main publishing service: profile updates, push and channel
 * notifications, privacy, publication handling and meme category storage. Providers are captured
 * once by the constructor or by create. Each later injectMembers call pulls one value from every
 * provider and hands it to a dedicated static setter. The setters only assign fields, so the
 * service must already exist, and nothing here runs any setup of its own after injection.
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
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishService_MembersInjector implements MembersInjector<PublishService> {
  // There are seven provider fields, one per injected member, and their order matches the
  // constructor parameters and the order of injection.
  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<PublicationManager> publicationManagerProvider;

  private final Provider<PublishMemeCategoriesRepository> publishMemeCategoriesRepositoryProvider;

  public PublishService_MembersInjector(
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<PublishMemeCategoriesRepository> publishMemeCategoriesRepositoryProvider) {
    // Providers are stored without being called, so building this injector does not create any
    // dependency yet.
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.publicationManagerProvider = publicationManagerProvider;
    this.publishMemeCategoriesRepositoryProvider = publishMemeCategoriesRepositoryProvider;
  }

  // Returns a new injector on every call, and nothing is cached between calls.
  public static MembersInjector<PublishService> create(
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<PublishMemeCategoriesRepository> publishMemeCategoriesRepositoryProvider) {
    return new PublishService_MembersInjector(profileUpdateHelperProvider, pushNotificationHandlerProvider, notificationChannelCreatorProvider, notificationManagerProvider, privacyControllerProvider, publicationManagerProvider, publishMemeCategoriesRepositoryProvider);
  }

  @Override
  public void injectMembers(PublishService instance) {
    // Fields are written in a fixed order, starting with the profile update helper and ending with
    // the categories repository. A provider that throws stops the sequence, leaving later fields
    // as they were.
    injectMProfileUpdateHelper(instance, profileUpdateHelperProvider.get());
    injectMPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectMNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectMNotificationManager(instance, notificationManagerProvider.get());
    injectMPrivacyController(instance, privacyControllerProvider.get());
    injectMPublicationManager(instance, publicationManagerProvider.get());
    // Unlike the GIF and video service injectors, this one also sets the profile update helper and
    // this categories repository.
    injectMPublishMemeCategoriesRepository(instance, publishMemeCategoriesRepositoryProvider.get());
  }

  // The annotation names the exact field written below, so the string and the setter have to match
  // that field's name in the service.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mProfileUpdateHelper")
  public static void injectMProfileUpdateHelper(PublishService instance,
      ProfileUpdateHelper mProfileUpdateHelper) {
    instance.mProfileUpdateHelper = mProfileUpdateHelper;
  }

  // Plain field assignment with no checks, so a null argument is stored as is.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPushNotificationHandler")
  public static void injectMPushNotificationHandler(PublishService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.mPushNotificationHandler = mPushNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mNotificationChannelCreator")
  public static void injectMNotificationChannelCreator(PublishService instance,
      NotificationChannelCreator mNotificationChannelCreator) {
    instance.mNotificationChannelCreator = mNotificationChannelCreator;
  }

  // Receives the platform NotificationManager from whatever binding supplies it to the provider.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mNotificationManager")
  public static void injectMNotificationManager(PublishService instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  // Assigns the privacy controller. No scope is applied here, so the caller decides which instance
  // is used.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPrivacyController")
  public static void injectMPrivacyController(PublishService instance,
      PrivacyController mPrivacyController) {
    instance.mPrivacyController = mPrivacyController;
  }

  // Overwrites any publication manager already in the field.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPublicationManager")
  public static void injectMPublicationManager(PublishService instance,
      PublicationManager mPublicationManager) {
    instance.mPublicationManager = mPublicationManager;
  }

  // Last setter in the injection sequence. It can also be called on its own to replace just the
  // repository field.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPublishMemeCategoriesRepository")
  public static void injectMPublishMemeCategoriesRepository(PublishService instance,
      PublishMemeCategoriesRepository mPublishMemeCategoriesRepository) {
    instance.mPublishMemeCategoriesRepository = mPublishMemeCategoriesRepository;
  }
}
