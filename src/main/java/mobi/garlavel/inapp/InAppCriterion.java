package mobi.garlavel.inapp;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.model.Criterion;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.inapp.ifn.boost.InAppBoostMemeCriterion;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Whether in-app purchases are on (the inapps feature, where the project's config allows them), and which purchases
 * are offered: the coloured nick and the account promotion each need their experiment as well; the meme boost is
 * decided by the boost criterion. Read anew on every call.
 */
@Singleton
public class InAppCriterion implements Criterion {

    private final GarlaVelAppFeaturesHelper appFeaturesHelper;
    private final GarlaVelAppExperimentsHelper appExperimentsHelper;
    /** Made at its first use: its InAppManager starts the billing connection, on the main thread only (a startup makes this on a worker). */
    private final Lazy<InAppBoostMemeCriterion> boostMemeCriterion;

    @Inject
    public InAppCriterion(GarlaVelAppFeaturesHelper appFeaturesHelper,
                          GarlaVelAppExperimentsHelper appExperimentsHelper,
                          Lazy<InAppBoostMemeCriterion> boostMemeCriterion) {
        this.appFeaturesHelper = appFeaturesHelper;
        this.appExperimentsHelper = appExperimentsHelper;
        this.boostMemeCriterion = boostMemeCriterion;
    }

    public boolean isInAppsEnabled() {
        return ConfigProvider.getCurrentConfig().getInAppEnabledByConfig() && appFeaturesHelper.getInapps().isEnabled();
    }

    /**
     * The same as isInAppsEnabled.
     */
    public boolean isEnabled() {
        return isInAppsEnabled();
    }

    public boolean isColoredNicksAvailable() {
        return isInAppsEnabled() && appExperimentsHelper.getInAppColoredNicks().isExperimentEnabled();
    }

    public boolean isPromoteAccountEnabled() {
        return isInAppsEnabled() && appExperimentsHelper.getInAppPromoteAccount().isExperimentEnabled();
    }

    public boolean isBoostMemeActionEnabled(GarlaVel content) {
        return boostMemeCriterion.get().isBoostMemeActionEnabled(content);
    }

    public boolean needToShowBoostMemeAction(GarlaVel content) {
        return boostMemeCriterion.get().needToShowBoostMemeAction(content);
    }

    public boolean isContentOfOtherUser(GarlaVel content) {
        return boostMemeCriterion.get().isContentOfOtherUser(content);
    }
}
