package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The defaults the debug panel lays over the app's own defaults (level 1 over level 0 in
 * DebugPanelDefaultSnapshotProvider). The panel defines none of its own, so the snapshot is empty
 * and the app defaults show unchanged.
 */
class DebugPanelCustomDefaultsProvider @Inject constructor() : SettingsSnapshotProvider {

    override fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot> =
        Observable.just(RawAppSettingsSnapshot(emptyList<RawAppSetting>()))
}
