package mobi.garlavel.gallery.permissions.geo.di

import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.gallery.permissions.geo.FakeGeoPermissionController
import mobi.garlavel.gallery.permissions.geo.GeoPermissionController
import mobi.garlavel.gallery.permissions.geo.RealGeoPermissionController
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion

@Module
class GeoPermissionPopupModule {

    /**
     * With the location permission popup experiment on, that popup asks for the permission and
     * the gallery's geo popup stays silent.
     */
    @Provides
    fun provideGeoPermissionController(
        locationPermissionPopupCriterion: LocationPermissionPopupCriterion,
        real: Lazy<RealGeoPermissionController>
    ): GeoPermissionController =
        if (locationPermissionPopupCriterion.isExperimentEnabled()) {
            FakeGeoPermissionController()
        } else {
            real.get()
        }
}
