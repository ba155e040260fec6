package mobi.garlavel.gallery.vertical;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;
import mobi.garlavel.config.ConfigProvider;

/**
 * Whether the feed scrolls vertically instead of paging sideways. There are two vertical feeds
 * (experiments): the first one, and the free scroll feed of version 2. Read anew on every call.
 */
public class VerticalFeedCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    public VerticalFeedCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    /**
     * True for either vertical feed.
     */
    public boolean isVerticalFeedEnabled() {
        return appExperimentsHelper.getVerticalFeed().isVerticalFeedEnabled() || isVerticalFeedV2Enabled();
    }

    /**
     * True only for the free scroll feed of version 2, where the project's config allows it.
     */
    public boolean isVerticalFeedV2Enabled() {
        return ConfigProvider.getCurrentConfig().isVerticalFeedV2EnabledByConfig()
            && appExperimentsHelper.getVerticalFeedV2().isVerticalFeedV2Enabled();
    }

    /**
     * The same as isVerticalFeedEnabled.
     */
    public boolean isEnabled() {
        return isVerticalFeedEnabled();
    }
}
