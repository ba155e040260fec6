package advertising

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The advertising id of the device once it is known, and whether the user limits ad tracking.
 */
@Singleton
class AdvertisingInfo @Inject constructor() {
    @Volatile
    var advertisingId: String? = null

    @Volatile
    var isLimitAdTrackingEnabled: Boolean = false
}
