package mobi.garlavel.gallery.recommended;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;
import mobi.garlavel.config.ConfigProvider;

/**
 * Whether the recommended feed replaces featured (always where the project's config has it by default,
 * else the recommended feed experiment), and how many items one page of it asks for. Both are read
 * anew on every call.
 */
@Singleton
public class RecommendedFeedCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public RecommendedFeedCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isRecommendedFeedEnabled() {
        return ConfigProvider.getCurrentConfig().getRecommendedByDefault()
            || appExperimentsHelper.getRecommendedFeed().isRecommendedFeedEnabled();
    }

    /**
     * Items per page, between 5 and 100.
     */
    public int getFeedLimit() {
        return appExperimentsHelper.getRecommendedFeed().getFeedLimit();
    }
}
