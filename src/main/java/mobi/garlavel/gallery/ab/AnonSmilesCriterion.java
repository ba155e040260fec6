package mobi.garlavel.gallery.ab;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether users who are not logged in may smile content (the anonymous smiles feature); read anew
 * on every call.
 */
public class AnonSmilesCriterion implements Criterion {

    private final GarlaVelAppFeaturesHelper appFeaturesHelper;

    @Inject
    public AnonSmilesCriterion(GarlaVelAppFeaturesHelper appFeaturesHelper) {
        this.appFeaturesHelper = appFeaturesHelper;
    }

    public boolean isAnonSmilesEnabled() {
        return appFeaturesHelper.getAnonymousSmiles().isEnabled();
    }
}
