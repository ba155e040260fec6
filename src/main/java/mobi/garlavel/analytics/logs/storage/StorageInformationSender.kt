/*
 * A lifecycle observer that, on each start and each stop of its owner, asks the controller for
 * freshly collected storage figures on the disk-IO scheduler. It passes only valid snapshots to
 * the event tracker.
 */
package mobi.garlavel.analytics.logs.storage

import android.annotation.SuppressLint
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.rx.exSubscribe
import mobi.garlavel.util.rx.GarlaVelSchedulers

class StorageInformationSender(
    private val storageInformationController: StorageInformationController,
    private val storageEventTracker: StorageEventTracker,
) : DefaultLifecycleObserver {

    @SuppressLint("CheckResult")
    private fun subscribeStorageInfo() {
        // Each call starts a new collection, which also saves the snapshot. An error becomes a
        // default StorageInfo, which isValid rejects, so a failed read reports nothing.
        storageInformationController.getStorageInfo(true).subscribeOn(GarlaVelSchedulers.diskIO)
            .onErrorReturn { emptyStorageInfo(it) }
            .exSubscribe(::reportValidStorageInfo)
    }

    private fun emptyStorageInfo(it: Throwable) = StorageInfo()

    /**
     * Snapshots with a zero footprint, size or percentage are dropped instead of being tracked.
     */
    private fun reportValidStorageInfo(info: StorageInfo?) {
        info?.let {
            if (it.isValid()) {
                storageEventTracker.trackStorageInfo(it)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        subscribeStorageInfo()
    }

    /**
     * Stop triggers the same fresh collection and report as start, so each visible session reports
     * twice.
     */
    override fun onStop(owner: LifecycleOwner) {
        subscribeStorageInfo()
    }
}
