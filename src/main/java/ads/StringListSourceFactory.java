/*
 * Builds StringListSource through PresentationModule.createStringListSource from experiment
 * settings and deferred access to the TaskRepository; the repository provider runs only if the
 * built source calls get() on its wrapper, and at most once through it.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.ExperimentSettings;
import data.source.StringListSource;
import tasks.TaskRepository;
import dagger.Lazy;

/**
 * Experiment settings are resolved, while TaskRepository is forwarded as a Lazy wrapper and not
 * obtained here.
 */
public final class StringListSourceFactory implements Factory<StringListSource> {
    private final PresentationModule module;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    private final javax.inject.Provider<TaskRepository> taskRepositoryProvider;

    public StringListSourceFactory(PresentationModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<TaskRepository> taskRepositoryProvider) {
        this.module = module;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
    }

    @Override
    public StringListSource get() {
        // Experiment settings are fetched before the wrapper is built; if that throws, the task
        // repository wrapper is never created.
        return provideStringListSource(module, experimentSettingsProvider.get(), dagger.internal.DoubleCheck.lazy(taskRepositoryProvider));
    }

    public static StringListSourceFactory create(PresentationModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<TaskRepository> taskRepositoryProvider) {
        return new StringListSourceFactory(module, experimentSettingsProvider, taskRepositoryProvider);
    }

    /**
     * Static, so a caller with settings and a Lazy repository can build the source directly; a
     * null from the module raises NullPointerException.
     */
    public static StringListSource provideStringListSource(PresentationModule module, ExperimentSettings experimentSettings, Lazy<TaskRepository> taskRepositoryProvider) {
        return Preconditions.checkNotNullFromProvides(module.createStringListSource(experimentSettings, taskRepositoryProvider));
    }
}
