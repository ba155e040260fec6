/*
 * Decides whether the geo permission dialog should be shown and hands its lifecycle to the geo
 * permission controller, so attach and detach start and stop that controller.
 */
package mobi.garlavel.gallery.dialog

import android.Manifest
import android.content.Context
import co.`milavia`.bricks.extras.utils.PermissionUtils
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.permissions.geo.FakeGeoPermissionController
import mobi.garlavel.gallery.permissions.geo.GeoPermissionController
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager

/**
 * Geo permission dialog controller.
 * Makes a decision whether the dialog with geo permission request must be shown.
 *
 * @see DialogController
 */
@GalleryScope
class GeoPermissionDialogController @Inject constructor(
    private val context: Context,
    private val manager: GeoPermissionPopupManager,
    private val geoPermissionController: GeoPermissionController
) : DialogController {

    override fun attach() {
        geoPermissionController.attach()
    }

    override fun detach() {
        geoPermissionController.detach()
    }

    /**
     * All three checks must pass, and && stops at the first false one: the popup manager is asked
     * first, and the fine location check runs only when the controller is not a
     * FakeGeoPermissionController.
     */
    override fun isNeedShow(): Boolean =
        manager.shouldShowPermissionRequestPopup() &&
                geoPermissionController !is FakeGeoPermissionController &&
                hasFineLocationPermission()

    private fun hasFineLocationPermission(): Boolean {
        return PermissionUtils.containsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
