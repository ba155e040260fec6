/*
 * Supplies PushRegisterWorker instances. get resolves the analytics and token-storage providers on
 * each call and hands them to newInstance, which builds a new worker. create only wraps the two
 * providers without resolving them.
 */
package mobi.garlavel.push.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushRegisterWorker_Factory implements Factory<PushRegisterWorker> {
  private final Provider<PushRegisterAnalytics> analyticsProvider;

  private final Provider<PushTokenStorage> tokenStorageProvider;

  public PushRegisterWorker_Factory(Provider<PushRegisterAnalytics> analyticsProvider,
      Provider<PushTokenStorage> tokenStorageProvider) {
    this.analyticsProvider = analyticsProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public PushRegisterWorker get() {
    return newInstance(analyticsProvider.get(), tokenStorageProvider.get());
  }

  public static PushRegisterWorker_Factory create(
      Provider<PushRegisterAnalytics> analyticsProvider,
      Provider<PushTokenStorage> tokenStorageProvider) {
    return new PushRegisterWorker_Factory(analyticsProvider, tokenStorageProvider);
  }

  public static PushRegisterWorker newInstance(PushRegisterAnalytics analytics,
      PushTokenStorage tokenStorage) {
    // Argument order follows the PushRegisterWorker constructor: analytics first, then token
    // storage.
    return new PushRegisterWorker(analytics, tokenStorage);
  }
}
