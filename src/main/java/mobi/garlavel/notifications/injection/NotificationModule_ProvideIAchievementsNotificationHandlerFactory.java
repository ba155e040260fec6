/*
 * Adapts NotificationModule's provideIAchievementsNotificationHandler method into a Dagger
 * Factory. On each get(), the achievements criterion is resolved at once. The displayer proxy, id
 * parser, session manager and data parser are passed as Lazy wrappers, which call their providers
 * only when the module's handler first asks for them. The module's result is checked for null
 * before it is returned, so a null from the module fails at injection time rather than later.
 */
package mobi.garlavel.notifications.injection;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;
import mobi.garlavel.notifications.handlers.achievements.AchievementIdParser;
import mobi.garlavel.notifications.handlers.achievements.IAchievementsNotificationHandler;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvideIAchievementsNotificationHandlerFactory implements Factory<IAchievementsNotificationHandler> {
  // The module method builds the handler; this factory only supplies its arguments.
  private final NotificationModule module;

  private final Provider<AchievementsSystemCriterion> criterionProvider;

  private final Provider<NotificationDisplayerProxy> displayerProxyProvider;

  private final Provider<AchievementIdParser> idParserProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<FcmDataParser> dataParserProvider;

  public NotificationModule_ProvideIAchievementsNotificationHandlerFactory(
      NotificationModule module, Provider<AchievementsSystemCriterion> criterionProvider,
      Provider<NotificationDisplayerProxy> displayerProxyProvider,
      Provider<AchievementIdParser> idParserProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<FcmDataParser> dataParserProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.displayerProxyProvider = displayerProxyProvider;
    this.idParserProvider = idParserProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataParserProvider = dataParserProvider;
  }

  @Override
  public IAchievementsNotificationHandler get() {
    // DoubleCheck.lazy makes a fresh Lazy on each get() unless the provider is already a Lazy, so
    // a value cached by one handler's Lazy is not reused by the next handler. For example, two
    // get() calls with an unscoped parser provider can create two parsers, one per handler, and
    // only if each handler actually reads its parser.
    return provideIAchievementsNotificationHandler(module, criterionProvider.get(), DoubleCheck.lazy(displayerProxyProvider), DoubleCheck.lazy(idParserProvider), DoubleCheck.lazy(sessionManagerProvider), DoubleCheck.lazy(dataParserProvider));
  }

  public static NotificationModule_ProvideIAchievementsNotificationHandlerFactory create(
      NotificationModule module, Provider<AchievementsSystemCriterion> criterionProvider,
      Provider<NotificationDisplayerProxy> displayerProxyProvider,
      Provider<AchievementIdParser> idParserProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<FcmDataParser> dataParserProvider) {
    return new NotificationModule_ProvideIAchievementsNotificationHandlerFactory(module, criterionProvider, displayerProxyProvider, idParserProvider, sessionManagerProvider, dataParserProvider);
  }

  public static IAchievementsNotificationHandler provideIAchievementsNotificationHandler(
      NotificationModule instance, AchievementsSystemCriterion criterion,
      Lazy<NotificationDisplayerProxy> displayerProxy, Lazy<AchievementIdParser> idParser,
      Lazy<AuthSessionManager> sessionManager, Lazy<FcmDataParser> dataParser) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIAchievementsNotificationHandler(criterion, displayerProxy, idParser, sessionManager, dataParser));
  }
}
