/*
 * Declares a fetcher with fetch and prefetch operations, both taking the same Params and returning
 * an Observable stream of DownloadResource values.
 */
package mobi.garlavel.gallery.download

import io.reactivex.Observable
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.rest.content.GarlaVel

interface IFetcher {

    fun fetch(params: Params): Observable<DownloadResource<*>>

    fun prefetch(params: Params): Observable<DownloadResource<*>>

    data class Params(
        val contentId: String,
        val contentSize: GarlaVel.ContentSize?,
        val contentLoadUrl: String,
        val contentType: String,
        val isOldGif: Boolean
    )
}
