/*
 * Fills the injectable fields of an already constructed SaveContentService. The injector holds
 * eight providers, and injectMembers asks each one for a value once. It writes each value into the
 * matching field through a static inject method, one per field. Those methods assign the field
 * directly, so every target field must be visible from this package. InjectedFieldSignature
 * records the fully qualified field each method writes. Until injectMembers runs, the service's
 * fields keep whatever values they had before.
 */
package mobi.garlavel.social.share.video.model.service;

import android.app.NotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.lifecycle.UIAppLifecycleOwner;
import mobi.garlavel.notifications.SaveContentNotificationHandler;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.social.share.video.model.ContentSaver;

@DaggerGenerated
public final class SaveContentService_MembersInjector implements MembersInjector<SaveContentService> {
  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<ContentSavingManager> contentSavingManagerProvider;

  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<SaveContentNotificationHandler> notificationHandlerProvider;

  private final Provider<NotificationChannelCreator> channelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ContentSaver> contentSaverProvider;

  private final Provider<UIAppLifecycleOwner> uiLifecycleOwnerProvider;

  /**
   * Stores the providers without calling them; dependencies are first resolved inside
   * injectMembers.
   */
  public SaveContentService_MembersInjector(Provider<PrivacyController> privacyControllerProvider,
      Provider<ContentSavingManager> contentSavingManagerProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<SaveContentNotificationHandler> notificationHandlerProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ContentSaver> contentSaverProvider,
      Provider<UIAppLifecycleOwner> uiLifecycleOwnerProvider) {
    this.privacyControllerProvider = privacyControllerProvider;
    this.contentSavingManagerProvider = contentSavingManagerProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.contentSaverProvider = contentSaverProvider;
    this.uiLifecycleOwnerProvider = uiLifecycleOwnerProvider;
  }

  /**
   * Returns a new injector typed only as MembersInjector<SaveContentService>; argument order
   * matches the constructor.
   */
  public static MembersInjector<SaveContentService> create(
      Provider<PrivacyController> privacyControllerProvider,
      Provider<ContentSavingManager> contentSavingManagerProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<SaveContentNotificationHandler> notificationHandlerProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ContentSaver> contentSaverProvider,
      Provider<UIAppLifecycleOwner> uiLifecycleOwnerProvider) {
    return new SaveContentService_MembersInjector(privacyControllerProvider, contentSavingManagerProvider, mediaCacheManagerProvider, notificationHandlerProvider, channelCreatorProvider, notificationManagerProvider, contentSaverProvider, uiLifecycleOwnerProvider);
  }

  /**
   * Each static injector is a plain assignment with no null check, so a null argument leaves the
   * field null; these methods can be called on their own to set a single field.
   */
  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.mContentSaver")
  public static void injectMContentSaver(SaveContentService instance, ContentSaver mContentSaver) {
    instance.mContentSaver = mContentSaver;
  }

  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.mContentSavingManager")
  public static void injectMContentSavingManager(SaveContentService instance,
      ContentSavingManager mContentSavingManager) {
    instance.mContentSavingManager = mContentSavingManager;
  }

  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.mPrivacyController")
  public static void injectMPrivacyController(SaveContentService instance,
      PrivacyController mPrivacyController) {
    instance.mPrivacyController = mPrivacyController;
  }

  /**
   * The signature string is not checked by the Java compiler, only the assignment is, so it must
   * be kept in step with the real field name by hand.
   */
  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.mediaCacheManager")
  public static void injectMediaCacheManager(SaveContentService instance,
      MediaCacheManager mediaCacheManager) {
    instance.mediaCacheManager = mediaCacheManager;
  }

  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.notificationChannelCreator")
  public static void injectNotificationChannelCreator(SaveContentService instance,
      NotificationChannelCreator notificationChannelCreator) {
    instance.notificationChannelCreator = notificationChannelCreator;
  }

  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.notificationHandler")
  public static void injectNotificationHandler(SaveContentService instance,
      SaveContentNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.notificationManager")
  public static void injectNotificationManager(SaveContentService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("mobi.garlavel.social.share.video.model.service.SaveContentService.uiLifecycleOwner")
  public static void injectUiLifecycleOwner(SaveContentService instance,
      UIAppLifecycleOwner uiLifecycleOwner) {
    instance.uiLifecycleOwner = uiLifecycleOwner;
  }

  @Override
  public void injectMembers(SaveContentService instance) {
    // Fields are set in this order, which differs from the alphabetical order of the inject
    // methods above. Each provider is asked once per call, so injecting the same service twice
    // overwrites every field with whatever the providers return then.
    injectMPrivacyController(instance, privacyControllerProvider.get());
    injectMContentSavingManager(instance, contentSavingManagerProvider.get());
    injectMediaCacheManager(instance, mediaCacheManagerProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectNotificationChannelCreator(instance, channelCreatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectMContentSaver(instance, contentSaverProvider.get());
    injectUiLifecycleOwner(instance, uiLifecycleOwnerProvider.get());
  }
}
