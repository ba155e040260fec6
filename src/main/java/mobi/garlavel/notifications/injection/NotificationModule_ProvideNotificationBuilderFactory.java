/*
 * Wraps NotificationModule's provideNotificationBuilder so Dagger can request a
 * NotificationBuilder. get() resolves the featured-notification criterion immediately and hands
 * over the custom and regular builders as Lazy values. The module method then decides which
 * builder, if any, is ever created. The returned builder is checked for null before it leaves the
 * factory.
 */
package mobi.garlavel.notifications.injection;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.notifications.builder.CustomNotificationBuilder;
import mobi.garlavel.notifications.builder.NotificationBuilder;
import mobi.garlavel.notifications.builder.RegularNotificationBuilder;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvideNotificationBuilderFactory implements Factory<NotificationBuilder> {
  private final NotificationModule module;

  private final Provider<FeaturedNotificationCriterion> criterionProvider;

  private final Provider<CustomNotificationBuilder> customBuilderProvider;

  private final Provider<RegularNotificationBuilder> regularBuilderProvider;

  // Stores the module and the providers; none of them is called yet.
  public NotificationModule_ProvideNotificationBuilderFactory(NotificationModule module,
      Provider<FeaturedNotificationCriterion> criterionProvider,
      Provider<CustomNotificationBuilder> customBuilderProvider,
      Provider<RegularNotificationBuilder> regularBuilderProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.customBuilderProvider = customBuilderProvider;
    this.regularBuilderProvider = regularBuilderProvider;
  }

  @Override
  public NotificationBuilder get() {
    // Only the criterion provider runs during get(). A builder provider runs on the first get() of
    // its Lazy, and at most once per Lazy, so a builder the module never reads is never
    // constructed.
    return provideNotificationBuilder(module, criterionProvider.get(), DoubleCheck.lazy(customBuilderProvider), DoubleCheck.lazy(regularBuilderProvider));
  }

  public static NotificationModule_ProvideNotificationBuilderFactory create(
      NotificationModule module, Provider<FeaturedNotificationCriterion> criterionProvider,
      Provider<CustomNotificationBuilder> customBuilderProvider,
      Provider<RegularNotificationBuilder> regularBuilderProvider) {
    return new NotificationModule_ProvideNotificationBuilderFactory(module, criterionProvider, customBuilderProvider, regularBuilderProvider);
  }

  public static NotificationBuilder provideNotificationBuilder(NotificationModule instance,
      FeaturedNotificationCriterion criterion, Lazy<CustomNotificationBuilder> customBuilder,
      Lazy<RegularNotificationBuilder> regularBuilder) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBuilder(criterion, customBuilder, regularBuilder));
  }
}
