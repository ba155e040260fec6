/*
 * Gets settings text from a RequestProvider and maps each emitted string through the parser into a
 * RawAppSettingsSnapshot. forceUpdate is passed straight to the request.
 */
package co.`milavia`.app_settings.snapshot.backend

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable

class BackendSettingsSnapshotProvider(
        private val requestProvider: RequestProvider,
        private val parser: AppSettingsParser
) : SettingsSnapshotProvider {

    override fun getSnapshot(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot> =
            requestProvider.requestAppSettings(forceUpdate).map(parser::parse)
}
