/*
 * Dagger factory that builds SystemInfoModulesProvider from six watcher providers: battery, frame
 * rate, player, memory, trim-memory and low-memory. The constructor or create stores the
 * providers, get wraps each in a Lazy and passes them to newInstance, which calls the constructor.
 * Because the watchers arrive as Lazy handles, building the provider object creates none of them;
 * each watcher is obtained only when its Lazy is first read.
 */
package mobi.garlavel.analytics.system;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.battery.BatteryWatcher;
import mobi.garlavel.analytics.system.framerate.FrameRateWatcher;
import mobi.garlavel.analytics.system.memory.LowMemoryWatcher;
import mobi.garlavel.analytics.system.memory.MemoryWatcher;
import mobi.garlavel.analytics.system.memory.TrimMemoryWatcher;
import mobi.garlavel.analytics.system.player.PlayerWatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemInfoModulesProvider_Factory implements Factory<SystemInfoModulesProvider> {
  private final Provider<BatteryWatcher> batteryWatcherProvider;

  private final Provider<FrameRateWatcher> frameRateWatcherProvider;

  private final Provider<PlayerWatcher> playerWatcherProvider;

  private final Provider<MemoryWatcher> memoryWatcherProvider;

  private final Provider<TrimMemoryWatcher> trimMemoryWatcherProvider;

  private final Provider<LowMemoryWatcher> lowMemoryWatcherProvider;

  public SystemInfoModulesProvider_Factory(Provider<BatteryWatcher> batteryWatcherProvider,
      Provider<FrameRateWatcher> frameRateWatcherProvider,
      Provider<PlayerWatcher> playerWatcherProvider, Provider<MemoryWatcher> memoryWatcherProvider,
      Provider<TrimMemoryWatcher> trimMemoryWatcherProvider,
      Provider<LowMemoryWatcher> lowMemoryWatcherProvider) {
    this.batteryWatcherProvider = batteryWatcherProvider;
    this.frameRateWatcherProvider = frameRateWatcherProvider;
    this.playerWatcherProvider = playerWatcherProvider;
    this.memoryWatcherProvider = memoryWatcherProvider;
    this.trimMemoryWatcherProvider = trimMemoryWatcherProvider;
    this.lowMemoryWatcherProvider = lowMemoryWatcherProvider;
  }

  @Override
  public SystemInfoModulesProvider get() {
    // DoubleCheck.lazy calls the underlying provider at most once per Lazy, on its first get, and
    // caches that result; each get here makes six fresh Lazy wrappers, so two
    // SystemInfoModulesProvider instances share watchers only if the providers themselves return
    // the same object.
    return newInstance(DoubleCheck.lazy(batteryWatcherProvider), DoubleCheck.lazy(frameRateWatcherProvider), DoubleCheck.lazy(playerWatcherProvider), DoubleCheck.lazy(memoryWatcherProvider), DoubleCheck.lazy(trimMemoryWatcherProvider), DoubleCheck.lazy(lowMemoryWatcherProvider));
  }

  // Static entry point used in place of the constructor; it only stores the providers and creates
  // nothing.
  public static SystemInfoModulesProvider_Factory create(
      Provider<BatteryWatcher> batteryWatcherProvider,
      Provider<FrameRateWatcher> frameRateWatcherProvider,
      Provider<PlayerWatcher> playerWatcherProvider, Provider<MemoryWatcher> memoryWatcherProvider,
      Provider<TrimMemoryWatcher> trimMemoryWatcherProvider,
      Provider<LowMemoryWatcher> lowMemoryWatcherProvider) {
    return new SystemInfoModulesProvider_Factory(batteryWatcherProvider, frameRateWatcherProvider, playerWatcherProvider, memoryWatcherProvider, trimMemoryWatcherProvider, lowMemoryWatcherProvider);
  }

  // Builds the provider directly from ready Lazy handles, bypassing the stored providers; argument
  // order must match the SystemInfoModulesProvider constructor.
  public static SystemInfoModulesProvider newInstance(Lazy<BatteryWatcher> batteryWatcher,
      Lazy<FrameRateWatcher> frameRateWatcher, Lazy<PlayerWatcher> playerWatcher,
      Lazy<MemoryWatcher> memoryWatcher, Lazy<TrimMemoryWatcher> trimMemoryWatcher,
      Lazy<LowMemoryWatcher> lowMemoryWatcher) {
    return new SystemInfoModulesProvider(batteryWatcher, frameRateWatcher, playerWatcher, memoryWatcher, trimMemoryWatcher, lowMemoryWatcher);
  }
}
