/*
 * Creates LocationPermissionPopupPresenter objects for Dagger from eight providers, one per
 * constructor argument. The constructor and create() only keep the providers. get() takes one
 * value from each, in parameter order, and hands them to newInstance, which calls the presenter's
 * constructor. It asks for the same prefs manager, session manager and experiments helper types as
 * the criterion factory, so whether the presenter and the criterion see the same objects rests on
 * how those types are bound.
 */
package mobi.garlavel.locationpopup;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager;
import mobi.garlavel.gallery.sideTapController.SideTapController;

/**
 * Being a Factory, and so a Provider, this object can itself be wrapped or injected wherever a
 * Provider of the presenter is wanted.
 */
@DaggerGenerated
public final class LocationPermissionPopupPresenter_Factory implements Factory<LocationPermissionPopupPresenter> {
    /**
     * Read again on each get(), like every provider here; the factory holds no activity reference
     * of its own, only this provider.
     */
    private final Provider<FragmentActivity> activity;

    private final Provider<LocationPermissionPopupPrefsManager> prefsManager;

    private final Provider<GeoPermissionPopupManager> geoPermissionPopupManager;

    private final Provider<RxActivityResultManager> rxActivityResultManager;

    private final Provider<InnerEventsTracker> innerEventsTracker;

    private final Provider<LocationPopupSessionManager> sessionManager;

    private final Provider<SideTapController> sideTapController;

    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelper;

    /**
     * Stores the providers only; no dependency is created while the factory is built.
     */
    public LocationPermissionPopupPresenter_Factory(
        Provider<FragmentActivity> activity,
        Provider<LocationPermissionPopupPrefsManager> prefsManager,
        Provider<GeoPermissionPopupManager> geoPermissionPopupManager,
        Provider<RxActivityResultManager> rxActivityResultManager,
        Provider<InnerEventsTracker> innerEventsTracker,
        Provider<LocationPopupSessionManager> sessionManager,
        Provider<SideTapController> sideTapController,
        Provider<GarlaVelAppExperimentsHelper> experimentsHelper
    ) {
        this.activity = activity;
        this.prefsManager = prefsManager;
        this.geoPermissionPopupManager = geoPermissionPopupManager;
        this.rxActivityResultManager = rxActivityResultManager;
        this.innerEventsTracker = innerEventsTracker;
        this.sessionManager = sessionManager;
        this.sideTapController = sideTapController;
        this.experimentsHelper = experimentsHelper;
    }

    @Override
    public LocationPermissionPopupPresenter get() {
        // Each call asks all eight providers once and builds a new presenter; this class reuses
        // nothing between calls.
        return newInstance(activity.get(), prefsManager.get(), geoPermissionPopupManager.get(), rxActivityResultManager.get(), innerEventsTracker.get(), sessionManager.get(), sideTapController.get(), experimentsHelper.get());
    }

    /**
     * Static shortcut to the constructor, taking the providers in the same order.
     */
    public static LocationPermissionPopupPresenter_Factory create(
        Provider<FragmentActivity> activity,
        Provider<LocationPermissionPopupPrefsManager> prefsManager,
        Provider<GeoPermissionPopupManager> geoPermissionPopupManager,
        Provider<RxActivityResultManager> rxActivityResultManager,
        Provider<InnerEventsTracker> innerEventsTracker,
        Provider<LocationPopupSessionManager> sessionManager,
        Provider<SideTapController> sideTapController,
        Provider<GarlaVelAppExperimentsHelper> experimentsHelper) {
        return new LocationPermissionPopupPresenter_Factory(activity, prefsManager, geoPermissionPopupManager, rxActivityResultManager, innerEventsTracker, sessionManager, sideTapController, experimentsHelper);
    }

    /**
     * Constructs the presenter from resolved instances, bypassing providers; the argument order
     * must match the presenter's constructor, which this method calls as is.
     */
    public static LocationPermissionPopupPresenter newInstance(FragmentActivity activity,
        LocationPermissionPopupPrefsManager prefsManager,
        GeoPermissionPopupManager geoPermissionPopupManager, RxActivityResultManager rxActivityResultManager,
        InnerEventsTracker innerEventsTracker, LocationPopupSessionManager sessionManager,
        SideTapController sideTapController, GarlaVelAppExperimentsHelper experimentsHelper) {
        return new LocationPermissionPopupPresenter(activity, prefsManager, geoPermissionPopupManager, rxActivityResultManager, innerEventsTracker, sessionManager, sideTapController, experimentsHelper);
    }
}
