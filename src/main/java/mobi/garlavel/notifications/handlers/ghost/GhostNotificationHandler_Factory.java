/*
 * Creates GhostNotificationHandler objects from five stored providers. get() draws one value from
 * each, in the order criterion, badges manager, events tracker, push register manager and data
 * parser, then hands them to newInstance, which calls the handler's constructor. Because get()
 * always ends in a constructor call, every call yields a distinct handler, even when the providers
 * return shared dependencies. create and the public constructor are interchangeable ways to build
 * this factory.
 */
package mobi.garlavel.notifications.handlers.ghost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.notifications.badge.BadgesManager;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.push.register.PushRegisterManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GhostNotificationHandler_Factory implements Factory<GhostNotificationHandler> {
  private final Provider<NotificationBadgeCriterion> criterionProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<FcmDataParser> dataParserProvider;

  // Only stores references; no provider is invoked here, so construction cannot fail on a missing
  // dependency.
  public GhostNotificationHandler_Factory(Provider<NotificationBadgeCriterion> criterionProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<FcmDataParser> dataParserProvider) {
    this.criterionProvider = criterionProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.dataParserProvider = dataParserProvider;
  }

  @Override
  public GhostNotificationHandler get() {
    // All five providers are called on every get(). One that throws stops the handler from being
    // built, and the providers after it are not queried.
    return newInstance(criterionProvider.get(), badgesManagerProvider.get(), eventsTrackerProvider.get(), pushRegisterManagerProvider.get(), dataParserProvider.get());
  }

  public static GhostNotificationHandler_Factory create(
      Provider<NotificationBadgeCriterion> criterionProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<FcmDataParser> dataParserProvider) {
    return new GhostNotificationHandler_Factory(criterionProvider, badgesManagerProvider, eventsTrackerProvider, pushRegisterManagerProvider, dataParserProvider);
  }

  // Can be called with ready values to skip the providers; the arguments must be in this exact
  // order.
  public static GhostNotificationHandler newInstance(NotificationBadgeCriterion criterion,
      BadgesManager badgesManager, InnerEventsTracker eventsTracker,
      PushRegisterManager pushRegisterManager, FcmDataParser dataParser) {
    return new GhostNotificationHandler(criterion, badgesManager, eventsTracker, pushRegisterManager, dataParser);
  }
}
