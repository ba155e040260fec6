package mobi.garlavel.app.installation

import android.content.Context

/**
 * What identifies this installation towards the backend: its stored install hash, the device id
 * and the advertising id, the last read on demand.
 */
class Installation(
    private val context: Context,
    private val installationRepository: InstallationRepository,
    private val advertisingIdClientRxWrapper: AdvertisingIdClientRxWrapper,
    private val deviceIdProvider: DeviceIdProvider
) {

    val instHash: String
        get() = installationRepository.secureIdInstHash

    val deviceId: String
        get() = deviceIdProvider.deviceId

    fun advertisingIdInfo() = advertisingIdClientRxWrapper.getAdvertisingIdInfo(context)
}
