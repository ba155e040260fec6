package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.ExperimentSettings;
import data.source.StringListSource;
import tasks.TaskRepository;
import xz.a_2;

/**
 * Experiment settings are resolved, while TaskRepository is forwarded as an a_2 wrapper and not
 * obtained here.
 */
public final class StringListSourceFactory implements Factory<StringListSource> {
    public static StringListSource provideStringListSource(PresentationModule module, ExperimentSettings experimentSettings, a_2<TaskRepository> taskRepositoryProvider) {
        return Preconditions.d(module.createStringListSource(experimentSettings, taskRepositoryProvider));
    }
}
