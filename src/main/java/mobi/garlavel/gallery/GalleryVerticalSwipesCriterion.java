package mobi.garlavel.gallery;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether the vertical swipes of the gallery (opening the panels above and below the content) are
 * turned off by the experiment; read anew on every call.
 */
public class GalleryVerticalSwipesCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public GalleryVerticalSwipesCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isVerticalSwipesDisabled() {
        return appExperimentsHelper.getDisableVerticalSwipes().isExperimentEnabled();
    }
}
