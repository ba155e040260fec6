/*
 * Decides, as a PopupCriterion, whether the location permission popup may be shown, and gives that
 * answer through canShowPopup. Every condition must hold: the experiment flag is on,
 * PermissionUtils.containsPermission is true for fine location while checkPermission is false, and
 * geo features are enabled. The session manager must also ask for the popup, the force-update
 * popup must not be due, and the prefs manager's schedule must allow it. isFragmentSupported
 * separately limits the popup to the featured, new featured and recommended screens.
 */
package mobi.garlavel.locationpopup

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.PermissionUtils
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.forceupdate.ForceUpdatePopupCriterion
import mobi.garlavel.gallery.FeaturedFragment
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.popup.PopupCriterion

class LocationPermissionPopupCriterion @Inject constructor(private val locationPermissionPopupPrefsManager: LocationPermissionPopupPrefsManager,
                                                           private val context: Context,
                                                           private val geoCriterion: GeoCriterion,
                                                           private val locationPermissionSessionManager: LocationPopupSessionManager,
                                                           private val forceUpdatePopupCriterion: ForceUpdatePopupCriterion,
                                                           private val appExperimentsHelper: GarlaVelAppExperimentsHelper) : PopupCriterion {

    private fun containsLocationPermission(): Boolean {
        return PermissionUtils.containsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun checkLocationPermission(): Boolean {
        return PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun canShowPopup(): Observable<Boolean> {
        // fromCallable defers the check until subscription, so each subscriber gets a fresh
        // reading of the current state.
        return Observable.fromCallable { this.isShouldShowPopup }
    }

    fun isExperimentEnabled(): Boolean {
        return appExperimentsHelper.locationBanner.isRequestLocationPopupEnabled
    }

    fun isFragmentSupported(fragment: Fragment): Boolean {
        // Subclasses of these screens also match, because `is` checks subtypes.
        return fragment is FeaturedFragment
                || fragment is NewFeaturedFragment
                || fragment is RecommendedFragment
    }

    /**
     * The conditions short-circuit in order, so the prefs manager's check runs only when every
     * earlier condition holds. That check can clear its stored schedule.
     */
    val isShouldShowPopup get() = isExperimentEnabled()
            && containsLocationPermission()
            && geoCriterion.isGeoFeaturesEnabled
            && locationPermissionSessionManager.isNeedShowPopup
            && !forceUpdatePopupCriterion.isShouldShowPopup
            && !checkLocationPermission()
            && locationPermissionPopupPrefsManager.isShouldShowPopup
}
