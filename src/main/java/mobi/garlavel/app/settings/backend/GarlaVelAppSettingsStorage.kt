/*
 * Stores two app settings snapshots under keys scoped by prefix: an updated one waiting to be
 * applied and a restore one in use. putUpdated saves the pending snapshot, and swap copies it into
 * the restore slot and clears it. canSwapChanges emits whether a pending snapshot exists.
 */
package mobi.garlavel.app.settings.backend

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import mobi.garlavel.app.prefs.Prefs

internal class GarlaVelAppSettingsStorage(prefix: String, private val prefs: Prefs) {

    private val updatedKey = "${prefix}_mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage.updatedKey"
    private val restoreKey = "${prefix}_mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage.restoreKey"

    /**
     * The subject starts from what prefs already hold, so a pending snapshot saved before a
     * restart still shows as swappable.
     */
    private val canSwapChangesSubject = BehaviorSubject.createDefault(prefs.has(updatedKey))

    val canSwapChanges: Observable<Boolean>
        get() = canSwapChangesSubject

    fun clearState() {
        prefs.remove(restoreKey)
    }

    fun clearUpdated() {
        prefs.remove(updatedKey)
        canSwapChangesSubject.onNext(false)
    }

    fun putUpdated(settings: RawAppSettingsSnapshot) {
        prefs.putObject(updatedKey, settings)
        canSwapChangesSubject.onNext(true)
    }

    fun restore(): RawAppSettingsSnapshot = prefs.getObject(restoreKey, RawAppSettingsSnapshot::class.java)

    fun contains(): Boolean = prefs.has(restoreKey)

    /**
     * Returns false and changes nothing when no update is pending.
     */
    fun swap(): Boolean = when {
        prefs.has(updatedKey) -> {
            prefs.putString(restoreKey, prefs.getString(updatedKey, null))
            clearUpdated()
            true
        }
        else -> false
    }

    companion object {
        internal const val EXPERIMENTS_PREFIX: String = "experiments"
        internal const val FEATURES_PREFIX: String = "features"
    }
}
