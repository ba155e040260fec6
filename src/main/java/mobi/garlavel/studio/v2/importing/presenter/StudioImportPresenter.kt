/*
 * Imports one shared media item into the studio editor once the screen attaches, using the
 * StudioMediaContent passed in the arguments. The URI scheme picks the route: http and https links
 * are parsed and then fetched, while file and content URIs get their MIME type resolved, pass a
 * restriction check with isContentLoaded = false and are copied for editing. Either route runs its
 * source on the io scheduler, passes the restriction check again with isContentLoaded = true, and
 * then opens the editor. Any error hides the progress dialog, shows a toast for StudioException,
 * and reopens the studio.
 */
package mobi.garlavel.studio.v2.importing.presenter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.ParseContentUrlInteractions
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.network.interactions.MediaContentFetchInteractions

class StudioImportPresenter @Inject constructor(
    private val context: Context,
    private val studioOpenInteractions: StudioOpenInteractions,
    private val parseContentUrlInteractions: ParseContentUrlInteractions,
    private val mediaContentFetchInteractions: MediaContentFetchInteractions,
    private val contentChoiceInteractions: StudioContentChoiceInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioRestrictionsController: StudioRestrictionsController,
    private val studioAnalyticsManager: StudioAnalyticsManager
) : BasePresenter() {

    private companion object {
        const val CONTENT_SCHEME = "content"
        const val FILE_SCHEME = "file"
        const val HTTP_SCHEME = "http"
        const val HTTPS_SCHEME = "https"
    }

    /**
     * Set in attach and cleared in detach; back() sends analytics only while it is non-null.
     */
    private var mediaContent: StudioMediaContent? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Attached before importContent subscribes because doOnSubscribe calls show on this
        // controller straight away.
        contentProgressDialogController.attach(true)

        // The cast throws if the key is missing or holds another type, so attach fails before any
        // import starts.
        val studioMediaContent = args["mobi.garlavel.studio.v2.importing.StudioImportFragment.IMPORT_MEDIA_KEY"] as StudioMediaContent
        mediaContent = studioMediaContent
        importContent(studioMediaContent)
    }

    /**
     * Returns false in both branches; the only effect is the back-tap analytics event when content
     * is present.
     */
    fun back(): Boolean {
        return mediaContent?.let { content ->
            studioAnalyticsManager.trackStudioBackTapped(content, "import")
            false
        } ?: false
    }

    override fun detach() {
        mediaContent = null
        contentProgressDialogController.detach()
        super.detach()
    }

    private fun importContent(content: StudioMediaContent) {
        val contentUri = content.uri
        // A URI with a null scheme, or any scheme other than the four listed, reaches the else
        // branch and fails with the unsupported-media error.
        val contentObservable = when (contentUri.scheme) {
            HTTP_SCHEME, HTTPS_SCHEME -> {
                parseUrlContent(contentUri.toString())
            }
            FILE_SCHEME, CONTENT_SCHEME -> {
                importLocalFile(content)
            }
            else -> Observable.error(StudioException(
                context.getString(R.string.share_to_garlavel_unsupported_media),
                "parse_content_error"
            ))
        }

        // subscribeOn moves the source work to io. Because observeOn comes before switchMap, the
        // restriction check, hideProgress, error handling and openEditor all run on the main
        // thread. An error from any stage, including the restriction check, passes through
        // handleImportError and then onImportFailed.
        val importObservable = contentObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showProgress)
            .switchMap { studioRestrictionsController.proceedContent(it, isContentLoaded = true) }
            .doOnNext(::hideProgress)
            .doOnError { handleImportError(content, it) }
            .subscribe(
                ::openEditor,
                ::onImportFailed
            )

        addDisposable(importObservable)
    }

    /**
     * The Disposable parameter only gives the doOnSubscribe method reference the signature it
     * needs.
     */
    private fun showProgress(disposable: Disposable) {
        contentProgressDialogController.show(true)
    }

    private fun hideProgress(content: StudioMediaContent) {
        contentProgressDialogController.hide(true)
    }

    /**
     * Errors of other types get no toast here; for those, the progress dialog is only hidden.
     */
    private fun handleImportError(content: StudioMediaContent, throwable: Throwable) {
        if (throwable is StudioException) {
            val studioMode = StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType)
            studioAnalyticsManager.trackStudioErrorViewed(
                studioMode,
                "import",
                throwable.errorType,
                throwable.message
            )
            NoteController.toasts().showNotification(context, throwable.message)
        }
        contentProgressDialogController.hide(true)
    }

    /**
     * Any failure sends the user back to the studio start, whatever the cause.
     */
    private fun onImportFailed(throwable: Throwable) {
        studioOpenInteractions.startStudio()
    }

    private fun openEditor(content: StudioMediaContent) {
        contentChoiceInteractions.goToEditing(content, false)
    }

    @WorkerThread
    private fun parseUrlContent(contentUrl: String): Observable<StudioMediaContent> {
        return parseContentUrlInteractions.parse(contentUrl)
            .doOnError { showUrlError(contentUrl, it) }
            .switchMap(::fetchMediaContent)
    }

    private fun showUrlError(contentUrl: String, throwable: Throwable) {
        // For example, an UnknownHostException from parse becomes the no-internet text, and an
        // IOException of another kind falls to the generic URL parse error.
        val message = when (throwable) {
            is StudioException -> {
                throwable.message
            }
            is UnknownHostException -> {
                context.getString(R.string.feed_no_internet_error)
            }
            is SocketTimeoutException -> {
                context.getString(R.string.error_connection_timeout)
            }
            else -> {
                context.getString(R.string.studio_gallery_content_url_parce_error)
            }
        }

        NoteController.toasts().showNotification(context, message)
        // The analytics message falls back to the toast text when the throwable carries no
        // message.
        studioAnalyticsManager.trackStudioErrorViewed(
            "error",
            "import",
            "download_error",
            throwable.message ?: message,
            StudioErrorConsumer.getCode(throwable),
            contentUrl
        )
    }

    private fun fetchMediaContent(parsedUrl: String): Observable<StudioMediaContent> {
        // Under switchMap, a new parsed URL from parse cancels the fetch started for the previous
        // one.
        return mediaContentFetchInteractions.fetchMediaContent(parsedUrl, true)
    }

    @WorkerThread
    private fun importLocalFile(content: StudioMediaContent): Observable<StudioMediaContent> {
        // fromCallable defers resolveMimeType until subscription, so it runs on io. Its
        // FileNotFoundException arrives as onError rather than being thrown to the caller.
        return Observable.fromCallable { resolveMimeType(content) }
            .switchMap { mimeType -> proceedWithMimeType(content, mimeType) }
            .switchMap { content -> copyForEditing(content) }
    }

    private fun copyForEditing(proceededContent: StudioMediaContent): Observable<StudioMediaContent> {
        return contentChoiceInteractions.copyContentForEditing(proceededContent)
    }

    @Throws(FileNotFoundException::class)
    private fun resolveMimeType(content: StudioMediaContent): String {
        // A null file info and a null mime both end in FileNotFoundException.
        return UriUtils.calculateFileInfo(context, content.uri)?.mime ?: throw FileNotFoundException()
    }

    private fun proceedWithMimeType(content: StudioMediaContent, mimeType: String): Observable<StudioMediaContent> {
        // The copy carries the resolved MIME type. Local files are checked here with
        // isContentLoaded = false and again in importContent with true.
        return studioRestrictionsController.proceedContent(content.copy(mimeType = mimeType), isContentLoaded = false)
    }
}
