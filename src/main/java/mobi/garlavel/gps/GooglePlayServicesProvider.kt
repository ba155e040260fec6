package mobi.garlavel.gps

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the ad SDK setup whether Google Play services can be used on this device.
 */
@Singleton
class GooglePlayServicesProvider @Inject constructor(private val context: Context) {

    /**
     * Asked anew on every call: the user may install or update Play services while the app runs.
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
