/*
 * Turns NotificationModule's provideNotificationCustomizers into a Factory for a Set of
 * NotificationCustomizer. Eleven customizer providers are stored along with the module. Each get()
 * resolves every one of them eagerly, in the fixed order of the fields, and passes the resulting
 * objects to the module method, which decides what goes into the set. The set returned by the
 * module is checked for null before it is handed out. Nothing is cached, so every get() asks all
 * eleven providers again and calls the module method again.
 */
package mobi.garlavel.notifications.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import mobi.garlavel.notifications.NotificationCustomizer;
import mobi.garlavel.notifications.decorators.CommonNotificationCustomizer;
import mobi.garlavel.notifications.decorators.category.CategoryNotificationsCustomizer;
import mobi.garlavel.notifications.decorators.defaults.DefaultsNotificationCustomizer;
import mobi.garlavel.notifications.decorators.group.NotificationGroupCustomizer;
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentCustomizer;
import mobi.garlavel.notifications.decorators.intent.delete.DeleteIntentCustomizer;
import mobi.garlavel.notifications.decorators.lights.LightsNotificationsCustomizer;
import mobi.garlavel.notifications.decorators.progress.ProgressNotificationCustomizer;
import mobi.garlavel.notifications.decorators.sound.SoundNotificationCustomizer;
import mobi.garlavel.notifications.decorators.style.NotificationStyleCustomizer;
import mobi.garlavel.notifications.decorators.wear.AndroidWearCustomizer;

@DaggerGenerated
public final class NotificationModule_ProvideNotificationCustomizersFactory implements Factory<Set<NotificationCustomizer>> {
  /**
   * Holds the method that assembles the set. It must be non-null, since get() calls that method on
   * it.
   */
  private final NotificationModule module;

  /**
   * The eleven providers below map one to one onto the module method's parameters. Adding a
   * customizer means adding a field here, a parameter to the constructor and to create, and an
   * argument in both get() and provideNotificationCustomizers, each in the same position.
   */
  private final Provider<DefaultsNotificationCustomizer> defaultsCustomizerProvider;

  private final Provider<CommonNotificationCustomizer> commonCustomizerProvider;

  private final Provider<LightsNotificationsCustomizer> lightsCustomizerProvider;

  private final Provider<ContentIntentCustomizer> contentIntentCustomizerProvider;

  private final Provider<DeleteIntentCustomizer> deleteIntentCustomizerProvider;

  private final Provider<AndroidWearCustomizer> androidWearCustomizerProvider;

  private final Provider<ProgressNotificationCustomizer> progressCustomizerProvider;

  private final Provider<NotificationStyleCustomizer> styleCustomizerProvider;

  private final Provider<CategoryNotificationsCustomizer> categoryCustomizerProvider;

  private final Provider<SoundNotificationCustomizer> soundCustomizerProvider;

  private final Provider<NotificationGroupCustomizer> groupCustomizerProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong position fails to
   * compile rather than silently swapping customizers.
   */
  public NotificationModule_ProvideNotificationCustomizersFactory(NotificationModule module,
      Provider<DefaultsNotificationCustomizer> defaultsCustomizerProvider,
      Provider<CommonNotificationCustomizer> commonCustomizerProvider,
      Provider<LightsNotificationsCustomizer> lightsCustomizerProvider,
      Provider<ContentIntentCustomizer> contentIntentCustomizerProvider,
      Provider<DeleteIntentCustomizer> deleteIntentCustomizerProvider,
      Provider<AndroidWearCustomizer> androidWearCustomizerProvider,
      Provider<ProgressNotificationCustomizer> progressCustomizerProvider,
      Provider<NotificationStyleCustomizer> styleCustomizerProvider,
      Provider<CategoryNotificationsCustomizer> categoryCustomizerProvider,
      Provider<SoundNotificationCustomizer> soundCustomizerProvider,
      Provider<NotificationGroupCustomizer> groupCustomizerProvider) {
    this.module = module;
    this.defaultsCustomizerProvider = defaultsCustomizerProvider;
    this.commonCustomizerProvider = commonCustomizerProvider;
    this.lightsCustomizerProvider = lightsCustomizerProvider;
    this.contentIntentCustomizerProvider = contentIntentCustomizerProvider;
    this.deleteIntentCustomizerProvider = deleteIntentCustomizerProvider;
    this.androidWearCustomizerProvider = androidWearCustomizerProvider;
    this.progressCustomizerProvider = progressCustomizerProvider;
    this.styleCustomizerProvider = styleCustomizerProvider;
    this.categoryCustomizerProvider = categoryCustomizerProvider;
    this.soundCustomizerProvider = soundCustomizerProvider;
    this.groupCustomizerProvider = groupCustomizerProvider;
  }

  @Override
  public Set<NotificationCustomizer> get() {
    // All eleven providers run before the module method is entered, left to right, starting with
    // the defaults customizer. If any provider throws, the later ones are not called and no set is
    // built. Whether these are new objects or shared ones depends on each provider's binding.
    return provideNotificationCustomizers(module, defaultsCustomizerProvider.get(), commonCustomizerProvider.get(), lightsCustomizerProvider.get(), contentIntentCustomizerProvider.get(), deleteIntentCustomizerProvider.get(), androidWearCustomizerProvider.get(), progressCustomizerProvider.get(), styleCustomizerProvider.get(), categoryCustomizerProvider.get(), soundCustomizerProvider.get(), groupCustomizerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only forwards the module and the providers.
   */
  public static NotificationModule_ProvideNotificationCustomizersFactory create(
      NotificationModule module,
      Provider<DefaultsNotificationCustomizer> defaultsCustomizerProvider,
      Provider<CommonNotificationCustomizer> commonCustomizerProvider,
      Provider<LightsNotificationsCustomizer> lightsCustomizerProvider,
      Provider<ContentIntentCustomizer> contentIntentCustomizerProvider,
      Provider<DeleteIntentCustomizer> deleteIntentCustomizerProvider,
      Provider<AndroidWearCustomizer> androidWearCustomizerProvider,
      Provider<ProgressNotificationCustomizer> progressCustomizerProvider,
      Provider<NotificationStyleCustomizer> styleCustomizerProvider,
      Provider<CategoryNotificationsCustomizer> categoryCustomizerProvider,
      Provider<SoundNotificationCustomizer> soundCustomizerProvider,
      Provider<NotificationGroupCustomizer> groupCustomizerProvider) {
    return new NotificationModule_ProvideNotificationCustomizersFactory(module, defaultsCustomizerProvider, commonCustomizerProvider, lightsCustomizerProvider, contentIntentCustomizerProvider, deleteIntentCustomizerProvider, androidWearCustomizerProvider, progressCustomizerProvider, styleCustomizerProvider, categoryCustomizerProvider, soundCustomizerProvider, groupCustomizerProvider);
  }

  /**
   * Can be called with customizers that are already built, which gives the same set-building and
   * null check without any providers. The Set comes straight from the module, so its iteration
   * order and mutability are whatever the module chose.
   */
  public static Set<NotificationCustomizer> provideNotificationCustomizers(
      NotificationModule instance, DefaultsNotificationCustomizer defaultsCustomizer,
      CommonNotificationCustomizer commonCustomizer,
      LightsNotificationsCustomizer lightsCustomizer,
      ContentIntentCustomizer contentIntentCustomizer,
      DeleteIntentCustomizer deleteIntentCustomizer,
      AndroidWearCustomizer androidWearCustomizer,
      ProgressNotificationCustomizer progressCustomizer,
      NotificationStyleCustomizer styleCustomizer,
      CategoryNotificationsCustomizer categoryCustomizer,
      SoundNotificationCustomizer soundCustomizer, NotificationGroupCustomizer groupCustomizer) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() receive a non-null set. Nothing here checks that the set is non-empty.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCustomizers(defaultsCustomizer, commonCustomizer, lightsCustomizer, contentIntentCustomizer, deleteIntentCustomizer, androidWearCustomizer, progressCustomizer, styleCustomizer, categoryCustomizer, soundCustomizer, groupCustomizer));
  }
}
