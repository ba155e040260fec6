/*
 * Builds AnalyticsDataTransmitter objects for dependency injection from three providers: the
 * work-log DAO, a Gson instance and a SystemTimeProvider. The instance method get() takes one
 * value from each provider and passes them to newInstance, while the static create wraps a set of
 * providers in a new factory.
 */
package mobi.garlavel.analytics;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.time.SystemTimeProvider;
import mobi.garlavel.orm.dao.WorkLogsEntityDao;

@DaggerGenerated
public final class AnalyticsDataTransmitter_Factory implements Factory<AnalyticsDataTransmitter> {
  private final Provider<WorkLogsEntityDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SystemTimeProvider> systemTimeProvider;

  public AnalyticsDataTransmitter_Factory(Provider<WorkLogsEntityDao> daoProvider,
      Provider<Gson> gsonProvider, Provider<SystemTimeProvider> systemTimeProvider) {
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.systemTimeProvider = systemTimeProvider;
  }

  @Override
  public AnalyticsDataTransmitter get() {
    // Each call queries every provider again and builds a new transmitter. The factory keeps no
    // instance, so whether objects are shared depends on the providers' scope.
    return newInstance(daoProvider.get(), gsonProvider.get(), systemTimeProvider.get());
  }

  public static AnalyticsDataTransmitter_Factory create(Provider<WorkLogsEntityDao> daoProvider,
      Provider<Gson> gsonProvider, Provider<SystemTimeProvider> systemTimeProvider) {
    return new AnalyticsDataTransmitter_Factory(daoProvider, gsonProvider, systemTimeProvider);
  }

  public static AnalyticsDataTransmitter newInstance(WorkLogsEntityDao dao, Gson gson,
      SystemTimeProvider systemTimeProvider) {
    return new AnalyticsDataTransmitter(dao, gson, systemTimeProvider);
  }
}
