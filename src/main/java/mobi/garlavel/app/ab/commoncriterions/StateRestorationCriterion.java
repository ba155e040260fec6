package mobi.garlavel.app.ab.commoncriterions;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether secondary screens (explore, user lists, the map) restore their saved state when they
 * are created again. The remove secondary restoration experiment turns the restoration off; it
 * is read anew on every call.
 */
@Singleton
public class StateRestorationCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public StateRestorationCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isStateRestorationRequired() {
        return !appExperimentsHelper.getRemoveSecondaryRestoration().isSecondaryRestorationRemoved();
    }
}
