package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.ExperimentSettings;
import trendingcomments.TrendingCommentsHandler;

/**
 * The handler is configured from ExperimentSettings alone, with no other inputs taken.
 */
public final class TrendingCommentsHandlerFactory implements Factory<TrendingCommentsHandler> {
    public static TrendingCommentsHandler provideTrendingCommentsHandler(FragmentModule module, ExperimentSettings experimentSettings) {
        return Preconditions.d(module.createTrendingCommentsHandler(experimentSettings));
    }
}
