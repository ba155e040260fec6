/*
 * Serves a fixed list of settings as a snapshot and ignores forceUpdate. A new list of deepCopy
 * results is built from the preset entries for each snapshot.
 */
package co.`milavia`.app_settings.snapshot.preset

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable

class PresetSettingsSnapshotProvider(
    private val rawAppSetting: List<RawAppSetting>
) : SettingsSnapshotProvider {

    private fun deepCopySnapshot(): RawAppSettingsSnapshot {
        val copyList = ArrayList<RawAppSetting>(rawAppSetting.size)

        rawAppSetting.forEach {
            copyList.add(it.deepCopy())
        }

        return RawAppSettingsSnapshot(copyList)
    }

    /**
     * fromCallable defers the copying until subscription, so each subscriber gets its own freshly
     * built snapshot.
     */
    override fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot> = Observable.fromCallable {
        deepCopySnapshot()
    }
}
