/*
 * Builds LocationPermissionPopupCriterion objects for Dagger from six providers. The constructor
 * and create() only store the providers. Each get() call takes one value from every provider and
 * passes them to newInstance, which calls the criterion's constructor. No value is cached here, so
 * whether two get() calls share dependencies depends on how each provider was bound.
 */
package mobi.garlavel.locationpopup;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.forceupdate.ForceUpdatePopupCriterion;
import mobi.garlavel.map.GeoCriterion;

/**
 * Implements Dagger's Factory, which extends Provider, so this object can be passed anywhere a
 * Provider of the criterion is expected.
 */
@DaggerGenerated
public final class LocationPermissionPopupCriterion_Factory implements Factory<LocationPermissionPopupCriterion> {
    /**
     * The providers are held without being asked for values; none is read until get() runs, so
     * building this factory creates none of the dependencies.
     */
    private final Provider<LocationPermissionPopupPrefsManager> prefsManager;

    private final Provider<Context> context;

    private final Provider<GeoCriterion> geoCriterion;

    private final Provider<LocationPopupSessionManager> sessionManager;

    private final Provider<ForceUpdatePopupCriterion> forceUpdatePopupCriterion;

    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelper;

    public LocationPermissionPopupCriterion_Factory(
        Provider<LocationPermissionPopupPrefsManager> prefsManager,
        Provider<Context> context,
        Provider<GeoCriterion> geoCriterion,
        Provider<LocationPopupSessionManager> sessionManager,
        Provider<ForceUpdatePopupCriterion> forceUpdatePopupCriterion,
        Provider<GarlaVelAppExperimentsHelper> experimentsHelper
    ) {
        this.prefsManager = prefsManager;
        this.context = context;
        this.geoCriterion = geoCriterion;
        this.sessionManager = sessionManager;
        this.forceUpdatePopupCriterion = forceUpdatePopupCriterion;
        this.experimentsHelper = experimentsHelper;
    }

    @Override
    public LocationPermissionPopupCriterion get() {
        // Arguments go in newInstance's parameter order, which matches the criterion constructor,
        // and each call yields a new criterion.
        return newInstance(prefsManager.get(), context.get(), geoCriterion.get(), sessionManager.get(), forceUpdatePopupCriterion.get(), experimentsHelper.get());
    }

    /**
     * Static entry point that wraps the same six providers in a factory; it does the same as the
     * constructor.
     */
    public static LocationPermissionPopupCriterion_Factory create(
        Provider<LocationPermissionPopupPrefsManager> prefsManager,
        Provider<Context> context,
        Provider<GeoCriterion> geoCriterion,
        Provider<LocationPopupSessionManager> sessionManager,
        Provider<ForceUpdatePopupCriterion> forceUpdatePopupCriterion,
        Provider<GarlaVelAppExperimentsHelper> experimentsHelper) {
        return new LocationPermissionPopupCriterion_Factory(prefsManager, context, geoCriterion, sessionManager, forceUpdatePopupCriterion, experimentsHelper);
    }

    /**
     * Builds a criterion directly from resolved instances with no providers involved, for callers
     * that already hold the dependencies.
     */
    public static LocationPermissionPopupCriterion newInstance(LocationPermissionPopupPrefsManager prefsManager,
        Context context,
        GeoCriterion geoCriterion,
        LocationPopupSessionManager sessionManager,
        ForceUpdatePopupCriterion forceUpdatePopupCriterion,
        GarlaVelAppExperimentsHelper experimentsHelper) {
        return new LocationPermissionPopupCriterion(prefsManager, context, geoCriterion, sessionManager, forceUpdatePopupCriterion, experimentsHelper);
    }
}
