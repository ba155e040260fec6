/*
 * Builds FeaturedNotificationHandler instances from six providers stored at construction. Every
 * get() asks each provider for a value and passes the results, in constructor order, to
 * newInstance, which calls the handler's constructor. create is a static equivalent of the
 * constructor. newInstance can be called directly with ready values, which skips the providers.
 * Nothing is cached, so each get() constructs a new handler.
 */
package mobi.garlavel.notifications.handlers.featured;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturedNotificationHandler_Factory implements Factory<FeaturedNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationDisplayerProxy> displayerProxyProvider;

  private final Provider<RecommendedFeedCriterion> criterionProvider;

  private final Provider<NotificationCounterManager> counterManagerProvider;

  private final Provider<FcmDataParser> dataParserProvider;

  // Keeps the providers unresolved, so a failing binding shows up only when get() runs, not here.
  public FeaturedNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<NotificationDisplayerProxy> displayerProxyProvider,
      Provider<RecommendedFeedCriterion> criterionProvider,
      Provider<NotificationCounterManager> counterManagerProvider,
      Provider<FcmDataParser> dataParserProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.displayerProxyProvider = displayerProxyProvider;
    this.criterionProvider = criterionProvider;
    this.counterManagerProvider = counterManagerProvider;
    this.dataParserProvider = dataParserProvider;
  }

  @Override
  public FeaturedNotificationHandler get() {
    // Java evaluates these arguments left to right, so the Context provider is queried first; if
    // one provider throws, the providers after it are not called and no handler is built. Argument
    // positions must match newInstance's parameters exactly.
    return newInstance(contextProvider.get(), gsonProvider.get(), displayerProxyProvider.get(), criterionProvider.get(), counterManagerProvider.get(), dataParserProvider.get());
  }

  public static FeaturedNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<NotificationDisplayerProxy> displayerProxyProvider,
      Provider<RecommendedFeedCriterion> criterionProvider,
      Provider<NotificationCounterManager> counterManagerProvider,
      Provider<FcmDataParser> dataParserProvider) {
    return new FeaturedNotificationHandler_Factory(contextProvider, gsonProvider, displayerProxyProvider, criterionProvider, counterManagerProvider, dataParserProvider);
  }

  // Passes its arguments to the constructor unchanged and does no null checks of its own.
  public static FeaturedNotificationHandler newInstance(Context context, Gson gson,
      NotificationDisplayerProxy displayerProxy, RecommendedFeedCriterion criterion,
      NotificationCounterManager counterManager, FcmDataParser dataParser) {
    return new FeaturedNotificationHandler(context, gson, displayerProxy, criterion, counterManager, dataParser);
  }
}
