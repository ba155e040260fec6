/*
 * Defines the one contract for supplying a raw settings snapshot as an Observable.
 */
package co.`milavia`.app_settings.snapshot

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import io.reactivex.Observable

interface SettingsSnapshotProvider {
    fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot>
}
