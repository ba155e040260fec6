/*
 * Decides whether the location-permission popup may appear, records that it appeared, and launches
 * PermissionActivity for fine location. RealGeoPermissionController calls
 * shouldShowPermissionRequestPopup, then onPopupShown, then requestGeoPermission after a delay.
 * The record is a prefs int under POPUP_SHOWN_ON_VERSION, and only the key's presence is checked
 * later.
 */
package mobi.garlavel.gallery.permissions.geo

import android.Manifest
import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.terms.model.UserUISessionStorage

@ActivityScope
class GeoPermissionPopupManager @Inject constructor(
    private val geoCriterion: GeoCriterion,
    private val innerEventsTracker: InnerEventsTracker,
    private val prefs: Prefs,
    private val locationPermissionPopupCriterion: LocationPermissionPopupCriterion,
    private val userUISessionStorage: UserUISessionStorage,
    private val introManager: IntroManager
) {

    companion object {
        const val PERMISSION_REQUEST_CODE = 8524
        const val POPUP_SHOWN_ON_VERSION = "mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager.POPUP_SHOWN_ON_VERSION"
    }

    fun onPopupShown() {
        // Only the presence of this key is read back, by the intro branch of
        // shouldShowPermissionRequestPopup.
        prefs.putInt(POPUP_SHOWN_ON_VERSION, 1120077)
    }

    fun requestGeoPermission(activity: Activity, requestCode: Int) {
        innerEventsTracker.trackMapGeoPermissionViewed()
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION)
        // The result comes back under requestCode; the controller passes PERMISSION_REQUEST_CODE
        // and observes that same code.
        activity.startActivityForResult(intent, requestCode)
    }

    fun shouldShowPermissionRequestPopup(): Boolean =
            when {
                // With the experiment enabled, or with no second-launch pref stored, the answer is
                // false.
                !locationPermissionPopupCriterion.isExperimentEnabled() && prefs.has("pref.second_launch") -> when {
                    // After long disuse the popup is offered whenever geo permission is missing,
                    // without the intro and shown-before checks below.
                    prefs.getBoolean("pref.app_long_time_unused", false) -> !geoCriterion.hasGeoPermission()
                    introManager.introWasShown() -> when {
                        // Needs the intro marked shown by introManager but no true intro.shown
                        // flag in the UI session, no classify screen this session and no earlier
                        // popup.
                        !userUISessionStorage.get("intro.shown", false) ->  when {
                            userUISessionStorage.get("classify.shown", false) -> false
                            prefs.has(POPUP_SHOWN_ON_VERSION) -> false
                            else -> !geoCriterion.hasGeoPermission()
                        }
                        else -> false
                    }
                    else -> false
                }
                else -> false
            }
}
