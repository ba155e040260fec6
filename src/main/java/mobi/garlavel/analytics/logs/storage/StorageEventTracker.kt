package mobi.garlavel.analytics.logs.storage

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Reports the storage info, and separately when the device storage is nearly full or the app
 * takes too much of it.
 */
@Singleton
class StorageEventTracker @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {
    fun trackStorageInfo(info: StorageInfo) {
        innerEventsTracker.trackStorageLog(info)
        if (info.isThereIsNoSpaceLeft) {
            innerEventsTracker.trackStorageFreeSpaceLow(info)
        }
        if (info.isGarlaVelTooFat) {
            innerEventsTracker.trackStorageGarlaVelTooFat(info)
        }
    }
}
