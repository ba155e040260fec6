package mobi.garlavel.common;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether subscribe buttons and texts say follow instead (the rename subscribe to follow
 * experiment); read anew on every call.
 */
@Singleton
public class RenameSubscribeToFollowCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public RenameSubscribeToFollowCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isRenameSubscribeToFollowEnabled() {
        return appExperimentsHelper.getRenameSubscribeToFollow().isRenameSubscribeToFollowEnabled();
    }
}
