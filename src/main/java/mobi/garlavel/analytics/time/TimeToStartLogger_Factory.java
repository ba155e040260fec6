/*
 * Dagger factory for TimeToStartLogger, holding providers for inner analytics, time-to-start
 * state, common analytics, the connectivity monitor and the splash initializing barrier. get
 * resolves every provider at that moment and hands the five values to newInstance, which calls the
 * logger's constructor; create is the static equivalent of the constructor.
 */
package mobi.garlavel.analytics.time;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.answers.CommonAnalytics;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.splash.SplashInitializingBarrier;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeToStartLogger_Factory implements Factory<TimeToStartLogger> {
  private final Provider<InnerAnalytic> analyticProvider;

  private final Provider<TimeToStartState> stateProvider;

  private final Provider<CommonAnalytics> commonAnalyticsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<SplashInitializingBarrier> splashBarrierProvider;

  public TimeToStartLogger_Factory(Provider<InnerAnalytic> analyticProvider,
      Provider<TimeToStartState> stateProvider,
      Provider<CommonAnalytics> commonAnalyticsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SplashInitializingBarrier> splashBarrierProvider) {
    this.analyticProvider = analyticProvider;
    this.stateProvider = stateProvider;
    this.commonAnalyticsProvider = commonAnalyticsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.splashBarrierProvider = splashBarrierProvider;
  }

  @Override
  public TimeToStartLogger get() {
    // Unlike a Lazy-based factory, each dependency is obtained eagerly here, so every get call
    // asks all five providers for a value and builds a new logger; whether those values are shared
    // depends on the providers' own scoping.
    return newInstance(analyticProvider.get(), stateProvider.get(), commonAnalyticsProvider.get(), connectivityMonitorProvider.get(), splashBarrierProvider.get());
  }

  public static TimeToStartLogger_Factory create(Provider<InnerAnalytic> analyticProvider,
      Provider<TimeToStartState> stateProvider,
      Provider<CommonAnalytics> commonAnalyticsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SplashInitializingBarrier> splashBarrierProvider) {
    return new TimeToStartLogger_Factory(analyticProvider, stateProvider, commonAnalyticsProvider, connectivityMonitorProvider, splashBarrierProvider);
  }

  // Takes already-resolved dependencies in the same order as the logger constructor, so callers
  // holding instances can build one without providers.
  public static TimeToStartLogger newInstance(InnerAnalytic analytic, TimeToStartState state,
      CommonAnalytics commonAnalytics, ConnectivityMonitor connectivityMonitor,
      SplashInitializingBarrier splashBarrier) {
    return new TimeToStartLogger(analytic, state, commonAnalytics, connectivityMonitor, splashBarrier);
  }
}
