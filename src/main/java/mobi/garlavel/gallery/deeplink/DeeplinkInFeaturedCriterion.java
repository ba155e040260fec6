package mobi.garlavel.gallery.deeplink;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether a content deeplink opens inside the featured feed instead of a separate gallery (the
 * deeplink-in-featured experiment); read anew on every call.
 */
public class DeeplinkInFeaturedCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public DeeplinkInFeaturedCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isDeeplinkInFeaturedEnabled() {
        return appExperimentsHelper.getDeeplinkInFeatured().isExperimentEnabled();
    }
}
