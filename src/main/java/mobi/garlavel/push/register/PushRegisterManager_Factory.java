/*
 * Builds PushRegisterManager instances from five injected providers. The constructor and create
 * only store the providers, and nothing is resolved until get. get asks each provider for a value
 * once and passes the values to newInstance, so every get call constructs a new manager instead of
 * returning a stored one. newInstance is static and takes the dependencies directly, so callers
 * that already hold them can skip the providers.
 */
package mobi.garlavel.push.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushRegisterManager_Factory implements Factory<PushRegisterManager> {
  private final Provider<Context> contextProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PushTokenStorage> tokenStorageProvider;

  private final Provider<PushRegisterAnalytics> analyticsProvider;

  public PushRegisterManager_Factory(Provider<Context> contextProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider, Provider<Prefs> prefsProvider,
      Provider<PushTokenStorage> tokenStorageProvider,
      Provider<PushRegisterAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
    this.prefsProvider = prefsProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PushRegisterManager get() {
    // Arguments must follow the order of the PushRegisterManager constructor: context, job runner
    // proxy, prefs, token storage, analytics.
    return newInstance(contextProvider.get(), jobRunnerProxyProvider.get(), prefsProvider.get(), tokenStorageProvider.get(), analyticsProvider.get());
  }

  public static PushRegisterManager_Factory create(Provider<Context> contextProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider, Provider<Prefs> prefsProvider,
      Provider<PushTokenStorage> tokenStorageProvider,
      Provider<PushRegisterAnalytics> analyticsProvider) {
    return new PushRegisterManager_Factory(contextProvider, jobRunnerProxyProvider, prefsProvider, tokenStorageProvider, analyticsProvider);
  }

  public static PushRegisterManager newInstance(Context context, JobRunnerProxy jobRunnerProxy,
      Prefs prefs, PushTokenStorage tokenStorage, PushRegisterAnalytics analytics) {
    return new PushRegisterManager(context, jobRunnerProxy, prefs, tokenStorage, analytics);
  }
}
