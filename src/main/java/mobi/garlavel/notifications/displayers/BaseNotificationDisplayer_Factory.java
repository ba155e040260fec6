/*
 * Builds BaseNotificationDisplayer objects from ten providers covering analytics, badges, push
 * registration, notification building, the badge criterion, the feature helper, Context,
 * NotificationManagerCompat, chat message loading and channel creation. The constructor and
 * create() only store the providers. get() resolves all ten in order and hands the values to
 * newInstance(), which calls the displayer's constructor, so every get() yields a new displayer.
 * Compared with the NougatNotificationDisplayer factory in this package, this one takes
 * ChatMessagesLoader, has no platform NotificationManager, and places the badge criterion fifth
 * rather than third.
 */
package mobi.garlavel.notifications.displayers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesLoader;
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
public final class BaseNotificationDisplayer_Factory implements Factory<BaseNotificationDisplayer> {
  // The ten provider fields are final and are read only in get(). Their declaration order matches
  // the constructor's parameter order, which any new dependency must follow.
  private final Provider<InnerAnalytic> analyticsProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  private final Provider<NotificationBadgeCriterion> badgeCriterionProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<ChatMessagesLoader> chatMessagesLoaderProvider;

  private final Provider<NotificationChannelCreator> channelCreatorProvider;

  // Assignment only; no provider is invoked. Dependencies that are expensive or can fail are
  // therefore not touched until get().
  public BaseNotificationDisplayer_Factory(Provider<InnerAnalytic> analyticsProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationBadgeCriterion> badgeCriterionProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<ChatMessagesLoader> chatMessagesLoaderProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.badgeCriterionProvider = badgeCriterionProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.contextProvider = contextProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.chatMessagesLoaderProvider = chatMessagesLoaderProvider;
    this.channelCreatorProvider = channelCreatorProvider;
  }

  @Override
  public BaseNotificationDisplayer get() {
    // All ten providers are asked on every call, even for dependencies the displayer might not use
    // on a given path. Evaluation runs left to right, so if notificationBuilderProvider, the
    // fourth, throws, the remaining six are never resolved and no displayer is built.
    return newInstance(analyticsProvider.get(), badgesManagerProvider.get(), pushRegisterManagerProvider.get(), notificationBuilderProvider.get(), badgeCriterionProvider.get(), featuresHelperProvider.get(), contextProvider.get(), notificationManagerCompatProvider.get(), chatMessagesLoaderProvider.get(), channelCreatorProvider.get());
  }

  // Static wrapper that forwards the ten providers unchanged to the constructor and performs no
  // checks. A null provider would only fail when get() calls it.
  public static BaseNotificationDisplayer_Factory create(Provider<InnerAnalytic> analyticsProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<NotificationBuilder> notificationBuilderProvider,
      Provider<NotificationBadgeCriterion> badgeCriterionProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<ChatMessagesLoader> chatMessagesLoaderProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider) {
    return new BaseNotificationDisplayer_Factory(analyticsProvider, badgesManagerProvider, pushRegisterManagerProvider, notificationBuilderProvider, badgeCriterionProvider, featuresHelperProvider, contextProvider, notificationManagerCompatProvider, chatMessagesLoaderProvider, channelCreatorProvider);
  }

  // Construction without providers. Each of the ten parameter types is distinct, so passing
  // arguments in the wrong order fails compilation instead of swapping collaborators.
  public static BaseNotificationDisplayer newInstance(InnerAnalytic analytics,
      BadgesManager badgesManager, PushRegisterManager pushRegisterManager,
      NotificationBuilder notificationBuilder, NotificationBadgeCriterion badgeCriterion,
      GarlaVelAppFeaturesHelper featuresHelper, Context context,
      NotificationManagerCompat notificationManagerCompat,
      ChatMessagesLoader chatMessagesLoader, NotificationChannelCreator channelCreator) {
    return new BaseNotificationDisplayer(analytics, badgesManager, pushRegisterManager, notificationBuilder, badgeCriterion, featuresHelper, context, notificationManagerCompat, chatMessagesLoader, channelCreator);
  }
}
