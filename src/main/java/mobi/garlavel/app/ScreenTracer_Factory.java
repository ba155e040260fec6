/*
 * Builds ScreenTracer instances by holding one Provider for each constructor argument; each get()
 * takes a value from each Provider and passes them to the constructor through newInstance.
 */
package mobi.garlavel.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.answers.CrashlyticsFacade;
import mobi.garlavel.analytics.logs.LogsInfoWatcher;

@DaggerGenerated
public final class ScreenTracer_Factory implements Factory<ScreenTracer> {
  private final Provider<CrashlyticsFacade> crashlyticsFacadeProvider;

  private final Provider<LogsInfoWatcher> logsInfoWatcherProvider;

  public ScreenTracer_Factory(Provider<CrashlyticsFacade> crashlyticsFacadeProvider,
      Provider<LogsInfoWatcher> logsInfoWatcherProvider) {
    this.crashlyticsFacadeProvider = crashlyticsFacadeProvider;
    this.logsInfoWatcherProvider = logsInfoWatcherProvider;
  }

  @Override
  public ScreenTracer get() {
    // Each call constructs a new ScreenTracer, with the arguments in constructor order.
    return newInstance(crashlyticsFacadeProvider.get(), logsInfoWatcherProvider.get());
  }

  /**
   * Static entry point that is equivalent to the public constructor.
   */
  public static ScreenTracer_Factory create(Provider<CrashlyticsFacade> crashlyticsFacadeProvider,
      Provider<LogsInfoWatcher> logsInfoWatcherProvider) {
    return new ScreenTracer_Factory(crashlyticsFacadeProvider, logsInfoWatcherProvider);
  }

  public static ScreenTracer newInstance(CrashlyticsFacade crashlyticsFacade,
      LogsInfoWatcher logsInfoWatcher) {
    return new ScreenTracer(crashlyticsFacade, logsInfoWatcher);
  }
}
