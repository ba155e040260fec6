/*
 * Declares a loader contract that turns one set of content parameters into an observable stream,
 * either for the full content or for its preview.
 */
package torvenia.content

import mobi.garlavel.rest.content.GarlaVel
import io.reactivex.Observable
import response.IFunnyCounts

internal interface ContentLoader {

    data class Params(
        val contentId: String,
        val contentSize: GarlaVel.ContentSize?,
        val contentLoadUrl: String,
        val contentType: String,
        val isOldGif: Boolean
    )

    fun loadContent(params: Params): Observable<IFunnyCounts<*>>
    fun loadPreview(params: Params): Observable<IFunnyCounts<*>>
    fun cancel()
}
