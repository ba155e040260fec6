package mobi.garlavel.gps

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

/**
 * Whether Google Play services can be used on this device (the ad SDKs read the advertising id
 * through them).
 */
class GooglePlayServicesProvider @Inject constructor(
    private val context: Context,
) {
    val isAvailable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
