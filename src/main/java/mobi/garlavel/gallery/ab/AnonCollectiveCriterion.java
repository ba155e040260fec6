package mobi.garlavel.gallery.ab;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether users who are not logged in see the collective feed (the collective-for-unlogged
 * experiment); read anew on every call.
 */
public class AnonCollectiveCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public AnonCollectiveCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isAnonCollectiveEnabled() {
        return appExperimentsHelper.getCollectiveForUnlogged().isExperimentEnabled();
    }

    /**
     * The same as isAnonCollectiveEnabled.
     */
    public boolean isEnabled() {
        return isAnonCollectiveEnabled();
    }
}
