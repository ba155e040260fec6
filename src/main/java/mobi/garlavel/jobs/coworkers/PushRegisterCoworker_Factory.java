/*
 * Dagger-generated factory that builds a PushRegisterCoworker from four providers: a worker, a
 * manager, analytics and a log. The static create wraps the providers. get resolves each provider
 * and passes the results to newInstance, which calls the constructor directly.
 */
package mobi.garlavel.jobs.coworkers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.jobs.logs.PushRegisterLog;
import mobi.garlavel.push.register.PushRegisterAnalytics;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.push.register.PushRegisterWorker;

@DaggerGenerated
public final class PushRegisterCoworker_Factory implements Factory<PushRegisterCoworker> {
  private final Provider<PushRegisterWorker> workerProvider;

  private final Provider<PushRegisterManager> managerProvider;

  private final Provider<PushRegisterAnalytics> analyticsProvider;

  private final Provider<PushRegisterLog> logProvider;

  public PushRegisterCoworker_Factory(Provider<PushRegisterWorker> workerProvider,
      Provider<PushRegisterManager> managerProvider,
      Provider<PushRegisterAnalytics> analyticsProvider, Provider<PushRegisterLog> logProvider) {
    this.workerProvider = workerProvider;
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public PushRegisterCoworker get() {
    // The providers are resolved in constructor-argument order on every call, so each get yields a
    // new coworker even when its dependencies are shared instances.
    return newInstance(workerProvider.get(), managerProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  public static PushRegisterCoworker_Factory create(Provider<PushRegisterWorker> workerProvider,
      Provider<PushRegisterManager> managerProvider,
      Provider<PushRegisterAnalytics> analyticsProvider, Provider<PushRegisterLog> logProvider) {
    return new PushRegisterCoworker_Factory(workerProvider, managerProvider, analyticsProvider, logProvider);
  }

  /**
   * Lets callers build a coworker from values they already hold, without going through providers.
   */
  public static PushRegisterCoworker newInstance(PushRegisterWorker worker,
      PushRegisterManager manager, PushRegisterAnalytics analytics, PushRegisterLog log) {
    return new PushRegisterCoworker(worker, manager, analytics, log);
  }
}
