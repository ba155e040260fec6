/*
 * Answers feature checks about the paid subscription by reading PaidSubscriptionParams from the
 * features helper anew on each call, so a change in the remote params shows up without rebuilding
 * this object. Every per-feature check is ANDed with isEnabled, so switching the subscription off
 * turns all of them off whatever their own flags say. The two Available checks also require the
 * experiment flag.
 */
package subscription;

import javax.inject.Inject;

import mobi.garlavel.app.features.params.PaidSubscriptionParams;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Whether the paid subscription is offered and which premium features it unlocks. Every feature
 * needs the subscription itself to be enabled.
 */
public class PaidSubscriptionCriterion {

    private final GarlaVelAppFeaturesHelper appFeaturesHelper;

    @Inject
    public PaidSubscriptionCriterion(GarlaVelAppFeaturesHelper appFeaturesHelper) {
        this.appFeaturesHelper = appFeaturesHelper;
    }

    /**
     * Fetched again on each call, not cached; one check can call it twice and read two separate
     * fetches.
     */
    private PaidSubscriptionParams params() {
        return appFeaturesHelper.getPaidSubscriptionParams();
    }

    public boolean isEnabled() {
        return params().isEnabled();
    }

    public boolean isSubscriptionExperimentEnabled() {
        return isEnabled() && params().isExperimentEnabled();
    }

    public boolean isSubscriptionPromptEnabled() {
        return isEnabled() && params().isPromptEnabled();
    }

    public boolean isPrimaryUserCheckEnabled() {
        return isEnabled() && params().isPrimaryUserCheckEnabled();
    }

    public boolean isSecondaryUserCheckEnabled() {
        return isEnabled() && params().isSecondaryUserCheckEnabled();
    }

    public boolean isAdsEnabled() {
        return isEnabled() && params().isAdsEnabled();
    }

    public boolean isVideoSavingEnabled() {
        return isEnabled() && params().isVideoSavingEnabled();
    }

    public boolean isNoWatermarkSaveEnabled() {
        return isEnabled() && params().isNoWatermarkSaveEnabled();
    }

    public boolean isIconEnabled() {
        return isEnabled() && params().isIconEnabled();
    }

    public boolean isBadgeEnabled() {
        return isEnabled() && params().isBadgeEnabled();
    }

    /**
     * The badge can be bought only while the subscription experiment runs.
     */
    public boolean isBadgeAvailable() {
        // isSubscriptionExperimentEnabled already includes isEnabled, so the badge needs three
        // flags: enabled, experiment and badge.
        return isSubscriptionExperimentEnabled() && isBadgeEnabled();
    }

    public boolean isGarviVoEnabled() {
        return isEnabled() && params().isNickColorEnabled();
    }

    /**
     * Same answer as isGarviVoEnabled, which reads the nick colour flag.
     */
    public boolean isColorNicknameFeatureEnabled() {
        return isGarviVoEnabled();
    }

    /**
     * The nick colour can be bought only while the subscription experiment runs.
     */
    public boolean isGarviVoAvailable() {
        return isSubscriptionExperimentEnabled() && isGarviVoEnabled();
    }
}
