/*
 * Decides whether location features may run by combining the remote map feature flag, the
 * sending-location feature parameters, the user's saved location-sending preference, the device
 * location switch and the fine-location runtime permission. Every check except
 * isLocationEnabledFromSettings starts from isGeoFeaturesEnabled, so those checks return false
 * while the map feature is off. GeoSender calls hasGeoPermission and isSendingLocationEnabled
 * before it starts reading and posting locations.
 */
package mobi.garlavel.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.core.content.ContextCompat

import co.`milavia`.bricks.extras.utils.PermissionUtils

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.map.cache.MapsPrefsCache

class GeoCriterion @Inject constructor(
    private val mapsPrefsCache: MapsPrefsCache,
    private val context: Context,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Criterion {

    val locationSendIntervalInSeconds get() = appFeaturesHelper.sendLocationParams.sendLocationTimeIntervalInSeconds

    private val isMapFeatureEnabled: Boolean get() = appFeaturesHelper.mapFeature.isEnabled

    val isGeoFeaturesEnabled: Boolean get() = isMapFeatureEnabled

    val isLocationEnabledOnPhone: Boolean
        get() = isGeoFeaturesEnabled && MapUtils.isLocationOnDeviceEnabled(context)

    val isSendingLocationEnabled: Boolean
        get() = isGeoFeaturesEnabled
                && appFeaturesHelper.sendLocationParams.isEnabled
                && isMapFeatureEnabled
                && isLocationEnabledFromSettings

    val isLocationEnabledFromSettings: Boolean get() = mapsPrefsCache.isLocationSendingEnabled()

    /**
     * Because && binds tighter than ||, the stub shows when permission is denied and can no longer
     * be asked for, or device location is off, or the saved setting is off. For example, with
     * permission granted but device location off, the result is true.
     */
    fun shouldShowRequestGeoStub(activity: Activity): Boolean =
        isGeoFeaturesEnabled && (!hasGeoPermission() && !canShowGeoPermission(activity) || !isLocationEnabledOnPhone || !isLocationEnabledFromSettings)

    fun canShowGeoPermission(activity: Activity): Boolean = isGeoFeaturesEnabled
            && PermissionUtils.canAskForPermission(activity, ACCESS_FINE_LOCATION)

    fun hasGeoPermission(): Boolean =
        isGeoFeaturesEnabled && PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)

    /**
     * True only while permission is missing and the system can still prompt for it, which is the
     * opposite permission case from shouldShowRequestGeoStub.
     */
    fun shouldShowIntro(activity: Activity): Boolean  {
        return isGeoFeaturesEnabled && !hasGeoPermission() && canShowGeoPermission(activity)
    }

}
