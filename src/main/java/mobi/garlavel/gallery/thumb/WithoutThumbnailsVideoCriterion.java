package mobi.garlavel.gallery.thumb;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether videos start without showing their thumbnail first (the without-thumbnails video
 * experiment); read anew on every call.
 */
public class WithoutThumbnailsVideoCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public WithoutThumbnailsVideoCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isWithoutThumbnailsVideoEnabled() {
        return appExperimentsHelper.getWithoutThumbnailsVideo().isExperimentEnabled();
    }
}
