/*
 * Dagger factory that builds a HideCollectiveCriterion from a Prefs and a
 * GarlaVelAppExperimentsHelper. It goes through get when working from providers, or through the
 * static newInstance when both dependencies are already at hand.
 */
package mobi.garlavel.gallery.collective.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
public final class HideCollectiveCriterion_Factory implements Factory<HideCollectiveCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<Prefs> prefsProvider;

    /**
     * Parameters come in the order prefs then experiments helper, matching newInstance and the
     * criterion constructor rather than the field declaration order.
     */
    public HideCollectiveCriterion_Factory(Provider<Prefs> provider, Provider<GarlaVelAppExperimentsHelper> provider2) {
        this.prefsProvider = provider;
        this.experimentsHelperProvider = provider2;
    }

    public static HideCollectiveCriterion_Factory create(Provider<Prefs> provider, Provider<GarlaVelAppExperimentsHelper> provider2) {
        return new HideCollectiveCriterion_Factory(provider, provider2);
    }

    public static HideCollectiveCriterion newInstance(Prefs prefs, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new HideCollectiveCriterion(prefs, garlaVelAppExperimentsHelper);
    }

    /**
     * Builds a new criterion on every call; nothing is cached here.
     */
    @Override
    public HideCollectiveCriterion get() {
        return newInstance(this.prefsProvider.get(), this.experimentsHelperProvider.get());
    }
}
