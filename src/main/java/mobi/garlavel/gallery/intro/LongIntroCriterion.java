package mobi.garlavel.gallery.intro;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether the feed starts with the long intro, the second onboarding guide (its experiment), in
 * place of the short swipe intro; read anew on every call.
 */
@Singleton
public class LongIntroCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public LongIntroCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean needToShowOnboardingGuide2Intro() {
        return appExperimentsHelper.getOnBoardingGuide2().isExperimentEnabled();
    }

    /**
     * The long intro is the second onboarding guide.
     */
    public boolean needToShowLongIntro() {
        return needToShowOnboardingGuide2Intro();
    }
}
