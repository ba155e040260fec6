package mobi.garlavel.app.installation

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.security.AndroidIdProvider

/**
 * The id of this device, as far as the app may read it: the Android id that AndroidIdProvider
 * looked up at start; empty before that lookup finished or when it timed out.
 */
@Singleton
class DeviceIdProvider @Inject constructor() {

    val deviceId: String
        get() = AndroidIdProvider.getAndroidId()
}
