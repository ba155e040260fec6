/*
 * Supplies raw settings text as an Observable string for a provider to parse.
 */
package co.`milavia`.app_settings.snapshot.backend

import io.reactivex.Observable

interface RequestProvider {
    fun requestAppSettings(forceUpdate: Boolean): Observable<String>
}
