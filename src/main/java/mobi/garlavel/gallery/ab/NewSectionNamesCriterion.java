package mobi.garlavel.gallery.ab;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * Whether the menu and toolbar use the new names of the feed sections (the new section names
 * experiment); read anew on every call.
 */
@Singleton
public class NewSectionNamesCriterion implements Criterion {

    private final GarlaVelAppExperimentsHelper appExperimentsHelper;

    @Inject
    public NewSectionNamesCriterion(GarlaVelAppExperimentsHelper appExperimentsHelper) {
        this.appExperimentsHelper = appExperimentsHelper;
    }

    public boolean isNewSectionNamesEnabled() {
        return appExperimentsHelper.getNewSectionNames().isNewSectionNamesEnabled();
    }

    /**
     * The same as isNewSectionNamesEnabled.
     */
    public boolean isAvailable() {
        return isNewSectionNamesEnabled();
    }
}
