/*
 * Builds NougatNotificationDisplayer objects from ten providers, including both the platform
 * NotificationManager and NotificationManagerCompat. The constructor and create() store the
 * providers without calling them. get() resolves each one in a fixed order and passes the values
 * to newInstance(), which invokes the displayer's constructor, so each get() returns a new
 * displayer. Compared with the BaseNotificationDisplayer factory in this package, this one has no
 * ChatMessagesLoader, adds NotificationManager, and takes the badge criterion third instead of
 * fifth.
 */
package mobi.garlavel.notifications.displayers;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.notifications.badge.BadgesManager;
import mobi.garlavel.notifications.builder.NotificationBuilder;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.push.register.PushRegisterManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NougatNotificationDisplayer_Factory implements Factory<NougatNotificationDisplayer> {
  // Field order mirrors the constructor parameters, with badgeCriterionProvider third. A change to
  // the order must be repeated in create(), get() and newInstance().
  private final Provider<InnerAnalytic> analyticsProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<NotificationBadgeCriterion> badgeCriterionProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<Context> contextProvider;

  // Holds the platform NotificationManager alongside the compat wrapper below. Both are passed
  // through, so the displayer receives two separate notification manager references.
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationChannelCreator> channelCreatorProvider;

  // Only stores references; no dependency is created at this point, and a failing provider
  // surfaces later, in get().
  public NougatNotificationDisplayer_Factory(Provider<InnerAnalytic> analyticsProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<NotificationBadgeCriterion> badgeCriterionProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.badgeCriterionProvider = badgeCriterionProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.channelCreatorProvider = channelCreatorProvider;
  }

  @Override
  public NougatNotificationDisplayer get() {
    // The ten providers are resolved left to right on every call. If notificationManagerProvider,
    // the eighth, throws, notificationManagerCompatProvider and channelCreatorProvider are never
    // asked and no displayer is returned.
    return newInstance(analyticsProvider.get(), badgesManagerProvider.get(), badgeCriterionProvider.get(), pushRegisterManagerProvider.get(), notificationBuilderProvider.get(), featuresHelperProvider.get(), contextProvider.get(), notificationManagerProvider.get(), notificationManagerCompatProvider.get(), channelCreatorProvider.get());
  }

  // Static entry point that passes the providers straight to the constructor with no validation. A
  // null provider fails only when get() dereferences it.
  public static NougatNotificationDisplayer_Factory create(Provider<InnerAnalytic> analyticsProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<NotificationBadgeCriterion> badgeCriterionProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider) {
    return new NougatNotificationDisplayer_Factory(analyticsProvider, badgesManagerProvider, badgeCriterionProvider, pushRegisterManagerProvider, notificationBuilderProvider, featuresHelperProvider, contextProvider, notificationManagerProvider, notificationManagerCompatProvider, channelCreatorProvider);
  }

  // Direct construction without providers. All ten parameter types differ, including
  // NotificationManager and NotificationManagerCompat, so a misplaced argument is rejected at
  // compile time.
  public static NougatNotificationDisplayer newInstance(InnerAnalytic analytics,
      BadgesManager badgesManager, NotificationBadgeCriterion badgeCriterion,
      PushRegisterManager pushRegisterManager, NotificationBuilder notificationBuilder,
      GarlaVelAppFeaturesHelper featuresHelper, Context context,
      NotificationManager notificationManager,
      NotificationManagerCompat notificationManagerCompat,
      NotificationChannelCreator channelCreator) {
    return new NougatNotificationDisplayer(analytics, badgesManager, badgeCriterion, pushRegisterManager, notificationBuilder, featuresHelper, context, notificationManager, notificationManagerCompat, channelCreator);
  }
}
