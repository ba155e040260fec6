/*
 * Builds ThreadController through DataModule.provideThread from Preferences and ScheduleSettings,
 * both resolved on each get().
 */
package ads;

import prefs.Preferences;
import scheduling.ScheduleSettings;
import threads.ThreadController;

public final class ThreadProvider implements dagger.internal.Factory<ThreadController> {
    private final DataModule module;
    /**
     * ThreadController is also an input type of AdsMediatorProvider, which receives it lazily.
     * Here its own inputs are eager.
     */
    private final javax.inject.Provider<Preferences> preferencesProvider;
    private final javax.inject.Provider<ScheduleSettings> scheduleSettingsProvider;

    public ThreadProvider(DataModule module, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<ScheduleSettings> scheduleSettingsProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.scheduleSettingsProvider = scheduleSettingsProvider;
    }

    @Override
    public ThreadController get() {
        // Preferences resolve first, then ScheduleSettings. If the first throws, the second is
        // skipped.
        return provideThread(module, preferencesProvider.get(), scheduleSettingsProvider.get());
    }

    public static ThreadProvider create(DataModule module, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<ScheduleSettings> scheduleSettingsProvider) {
        return new ThreadProvider(module, preferencesProvider, scheduleSettingsProvider);
    }


    public static ThreadController provideThread(DataModule module, Preferences preferences, ScheduleSettings scheduleSettings) {
        // A null controller from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideThread(preferences, scheduleSettings));
    }
}
