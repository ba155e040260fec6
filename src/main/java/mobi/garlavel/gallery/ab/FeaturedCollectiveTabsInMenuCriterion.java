package mobi.garlavel.gallery.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;
import mobi.garlavel.config.ConfigProvider;

/**
 * Whether featured and collective are tabs of one menu item instead of two items (the featured
 * collective tabs in menu experiment, where the project's config enables the tabs); read anew on every call.
 */
@Singleton
public class FeaturedCollectiveTabsInMenuCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public FeaturedCollectiveTabsInMenuCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isFeaturedCollectiveTabsInMenuEnabled() {
        return ConfigProvider.getCurrentConfig().getFeaturedCollectiveTabsInMenuEnabled()
            && appExperimentsHelper.getFeaturedCollectiveTabsInMenu().isFeaturedCollectiveTabsInMenuEnabled();
    }

    /**
     * The same as isFeaturedCollectiveTabsInMenuEnabled.
     */
    public boolean isAvailable() {
        return isFeaturedCollectiveTabsInMenuEnabled();
    }
}
