package mobi.garlavel.achievements.criterions;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether achievements (levels, badges and their notifications) are shown (the achievements
 * system experiment); read anew on every call.
 */
@Singleton
public class AchievementsSystemCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public AchievementsSystemCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isEnabled() {
        return appExperimentsHelper.getAchievementsSystem().isAchievementsSystemEnabled();
    }
}
