/*
 * Dagger factory for AppOpenSourceController that keeps providers for the deeplink processor, the
 * open-state controller, inner analytics and the notification counter delegate. get pulls one
 * value from each provider and passes them to newInstance, which calls the controller constructor
 * in that same order; create is a static alternative to the constructor.
 */
package mobi.garlavel.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppOpenSourceController_Factory implements Factory<AppOpenSourceController> {
  private final Provider<DeepLinkingProcessor> deepLinkingProcessorProvider;

  private final Provider<AppOpenStateController> stateControllerProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider;

  public AppOpenSourceController_Factory(
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<AppOpenStateController> stateControllerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider) {
    this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.notificationCounterManagerDelegateProvider = notificationCounterManagerDelegateProvider;
  }

  @Override
  public AppOpenSourceController get() {
    // Each call builds a new controller; the controller class is annotated Singleton, so keeping
    // one instance depends on the component caching this factory's result, not on this method.
    return newInstance(deepLinkingProcessorProvider.get(), stateControllerProvider.get(), innerAnalyticProvider.get(), notificationCounterManagerDelegateProvider.get());
  }

  // Only stores the four providers; nothing is resolved until get runs.
  public static AppOpenSourceController_Factory create(
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<AppOpenStateController> stateControllerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider) {
    return new AppOpenSourceController_Factory(deepLinkingProcessorProvider, stateControllerProvider, innerAnalyticProvider, notificationCounterManagerDelegateProvider);
  }

  // Builds a controller from resolved dependencies without touching the providers; the argument
  // order mirrors the constructor.
  public static AppOpenSourceController newInstance(DeepLinkingProcessor deepLinkingProcessor,
      AppOpenStateController stateController, InnerAnalytic innerAnalytic,
      NotificationCounterManagerDelegate notificationCounterManagerDelegate) {
    return new AppOpenSourceController(deepLinkingProcessor, stateController, innerAnalytic, notificationCounterManagerDelegate);
  }
}
