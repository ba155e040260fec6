/*
 * Turns a URL into a StudioMediaContent, runs it through the studio restriction check and then
 * points its URI at a locally cached copy of the file. The steps run lazily on subscription, and
 * each switchMap waits for the step before it. A missing cache entry ends the stream with
 * FileNotFoundException.
 */
package mobi.garlavel.studio.v2.pick.network.interactions

import android.net.Uri
import android.webkit.MimeTypeMap
import co.`milavia`.bricks.nets.client.HttpCallOptions
import co.`milavia`.bricks.nets.fetch.Fetcher
import io.reactivex.Observable
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class MediaContentFetchInteractions @Inject constructor(
    private val studioRestrictionsController: StudioRestrictionsController
) : Interactions {

    fun fetchMediaContent(url: String, isImport: Boolean): Observable<StudioMediaContent> =
        Observable.fromCallable {
            // The MIME type comes from the URL's extension. A path ending in .png yields "png" and
            // then "image/png". No extension, or one the map does not know, gives "text/plain".
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
                ?: "text/plain"
            val source = if (isImport) "share" else "url"
            StudioMediaContent(url, Uri.parse(url), mimeType, source)
        }
            .switchMap { mediaContent ->
                studioRestrictionsController.proceedContent(mediaContent, isContentLoaded = false)
            }.switchMap { mediaContent ->
                val file = Fetcher.safeFetchFromCache(url, HttpCallOptions.fileOptions())
                    ?: throw FileNotFoundException()
                // copy keeps the original url, MIME type and source and replaces only uri with a
                // file URI for the cached file.
                Observable.just(mediaContent.copy(uri = Uri.fromFile(file)))
            }
}
