package mobi.garlavel.gallery.sideTapController;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether taps on the sides of a gallery item move to the previous or next item (the tap instead
 * swipe experiment); read anew on every call.
 */
@Singleton
public class TapInsteadSwipeCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public TapInsteadSwipeCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isTapInsteadSwipeEnabled() {
        return appExperimentsHelper.getTapInsteadSwipe().isTapInsteadSwipeEnabled();
    }
}
