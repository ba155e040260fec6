package mobi.garlavel.comments.holders;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether comments only have a like (no unsmile, no share button; the comment only like
 * experiment); read anew on every call.
 */
@Singleton
public class CommentWithOnlyLikeCriterion implements Criterion {
    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public CommentWithOnlyLikeCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isEnabled() {
        return appExperimentsHelper.getCommentOnlyLike().isExperimentEnabled();
    }
}
