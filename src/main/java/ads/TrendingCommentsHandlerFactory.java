/*
 * Builds the TrendingCommentsHandler through FragmentModule from experiment settings resolved on
 * each get(); the factory keeps no handler or settings between calls.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.ExperimentSettings;
import trendingcomments.TrendingCommentsHandler;

public final class TrendingCommentsHandlerFactory implements Factory<TrendingCommentsHandler> {
    private final FragmentModule module;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;

    public TrendingCommentsHandlerFactory(FragmentModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider) {
        this.module = module;
        this.experimentSettingsProvider = experimentSettingsProvider;
    }

    @Override
    public TrendingCommentsHandler get() {
        // Settings are obtained eagerly, so their provider runs each time a handler is requested.
        return provideTrendingCommentsHandler(module, experimentSettingsProvider.get());
    }

    public static TrendingCommentsHandlerFactory create(FragmentModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider) {
        return new TrendingCommentsHandlerFactory(module, experimentSettingsProvider);
    }

    public static TrendingCommentsHandler provideTrendingCommentsHandler(FragmentModule module, ExperimentSettings experimentSettings) {
        // Static, so a caller holding settings can build the handler directly; a null from the
        // module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createTrendingCommentsHandler(experimentSettings));
    }
}
