package mobi.garlavel.profile.wizard.subscribe.topForSubscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether top users are offered for subscription (the top for subscribe experiment): the
 * subscriptions feed then shows them, also to a user who is not logged in. Read anew on every
 * call.
 */
@Singleton
public class TopForSubscribeCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public TopForSubscribeCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isTopForSubscribeEnabled() {
        return appExperimentsHelper.getTopForSubscribe().isExperimentEnabled();
    }
}
