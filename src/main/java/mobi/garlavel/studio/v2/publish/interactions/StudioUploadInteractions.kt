/*
 * Turns a finished studio item into a running upload, then sends the user to the gallery screen.
 * uploadContent logs the done tap, reserves a publication id and picks a branch by MIME type.
 * Images are first sent through a REST upload, and the task id from that upload goes to
 * PublishService. Videos and GIFs resolve the file paths of the media and its optional caption and
 * pass them to PublishVideoService or PublishGifService. Each branch registers the id with
 * PublicationManager before starting its service and emits that id, or FAILED_PUBLISH_ID when
 * nothing can be published; the emitted id is what navigateToMonoGalleryUploadProgress takes to
 * open the gallery and close the current screen.
 */
package mobi.garlavel.studio.v2.publish.interactions

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.FileNotFoundException

import javax.inject.Inject

import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.rest.content.TaskInfo
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.publish.PublicationManager
import mobi.garlavel.studio.publish.PublishGifService
import mobi.garlavel.studio.publish.PublishService
import mobi.garlavel.studio.publish.PublishVideoService
import mobi.garlavel.studio.publish.utils.PublishDateTimeUtils
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.main.model.StudioPublishContent

/**
 * Builds Rx pipelines that start Android publish services; its Activity is the context for file
 * lookup, service starts and navigation.
 */
class StudioUploadInteractions @Inject constructor(
    private val activity: Activity,
    private val publicationManager: PublicationManager,
    private val studioAnalyticsManager: StudioAnalyticsManager
) : Interactions {

    companion object {
        /**
         * Emitted in place of a publication id when the MIME type matches no branch or the image
         * upload returns no task id.
         */
        const val FAILED_PUBLISH_ID = 0L
    }

    @MainThread
    fun navigateToMonoGalleryUploadProgress(
        publicationId: Long,
        isDelayedContent: Boolean
    ): Observable<Unit> {
        // fromCallable defers the work until subscription, so the gallery is opened and this
        // activity finished on whatever thread subscribes, which the annotation expects to be the
        // main thread.
        return Observable.fromCallable { openMonoGallery(isDelayedContent, publicationId) }
    }

    @WorkerThread
    @Throws(FileNotFoundException::class)
    fun uploadContent(
        studioPublishContent: StudioPublishContent
    ): Observable<Long> {
        val studioContent = studioPublishContent.content
        val mimeType = studioContent.mimeType
        val contentType = StudioAnalyticsManager.mapTypeForAnalytics(mimeType)

        // Names are sorted before joining with the default ", " separator, so categories "b" and
        // "a" are reported as "a, b" whatever their order in the list.
        val categoryNames = studioPublishContent
            .categories
            .sortedBy { it.name }
            .joinToString { it.name }
        studioAnalyticsManager.trackStudioDoneTapped(
            contentType,
            categoryNames,
            studioContent.id,
            studioContent.source
        )

        // The id is reserved before the MIME check, so content of an unsupported type still uses
        // one even though FAILED_PUBLISH_ID is emitted.
        val generatedPublicationId = publicationManager.generatePublicationId()
        // Only the image branch uses this flag; the video and GIF branches pass the scheduled time
        // itself to their services.
        val isDelayedContent = studioPublishContent.scheduledPostDateTimeSec != null

        // GIF is tested before image, so if both checks accept a GIF type it still goes to the GIF
        // service.
        return when {
            MimeTypeUtils.isGif(mimeType) ->
                startGifUpload(studioPublishContent, generatedPublicationId)

            MimeTypeUtils.isImage(mimeType) ->
                startImageUpload(
                    studioPublishContent,
                    generatedPublicationId,
                    isDelayedContent
                )

            MimeTypeUtils.isVideo(mimeType)  ->
                startVideoUpload(studioPublishContent, generatedPublicationId)

            else -> Observable.just(FAILED_PUBLISH_ID)
        }
    }

    @WorkerThread
    @Throws(FileNotFoundException::class)
    private fun startImageUpload(
        content: StudioPublishContent, publicationId: Long, isDelayedContent: Boolean
    ): Observable<Long> {
        // Unlike the video and GIF branches, the file is looked up at once, so a missing file
        // throws FileNotFoundException out of uploadContent instead of reaching subscribers as
        // onError.
        val uri = content.content.uri
        val fileInfo = UriUtils.calculateFileInfo(activity, uri)
        val file = fileInfo?.file ?: throw FileNotFoundException()

        // Responses are moved to the main thread so the service start inside switchMap runs there;
        // switchMap drops the inner stream of an earlier response if a newer one arrives.
        return GarlaVelRestRequestRx
            .Studio
            .uploadImageRx(
                content.tags,
                content.scheduledPostDateTimeSec,
                content.content.mimeType,
                file,
                content.isForSubscribersOnly,
                content.location
            )
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { response -> startImageUploadForResponse(content, publicationId, isDelayedContent, response) }
    }

    @WorkerThread
    private fun startVideoUpload(
        content: StudioPublishContent, publicationId: Long
    ): Observable<Long> {
        val studioContent = content.content
        val uri = studioContent.uri

        // Deferred: the file lookup runs on subscription, and a missing file becomes an onError.
        val startVideoObservable = resolveFilePath(uri)

        // Without a caption an empty string stands in, because combineLatest emits nothing until
        // every source has emitted; startVideoUploadForFiles turns the empty string back into
        // null.
        val startCaptionObservable = studioContent
            .caption
            ?.captionUri
            ?.let { captionUri -> resolveFilePath(captionUri) }
            ?: Observable.just("")

        // Each source emits exactly one value, so combineLatest yields a single (video path,
        // caption path) pair, or fails if either lookup fails.
        return Observable
            .combineLatest(startVideoObservable, startCaptionObservable, { videoFilename, captionFilename ->
                zipFileNames(videoFilename, captionFilename)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { pair ->
                startVideoUploadForFiles(content, publicationId, pair)
            }
    }

    @WorkerThread
    private fun startGifUpload(
        content: StudioPublishContent, publicationId: Long
    ): Observable<Long> {
        val studioContent = content.content
        val uri = studioContent.uri

        val startGifObservable = resolveFilePath(uri)

        val startCaptionObservable = studioContent
            .caption
            ?.captionUri
            ?.let { captionUri -> resolveFilePath(captionUri) }
            ?: Observable.just("")

        // Same combination as the video branch, using the GIF path as the first element of the
        // pair.
        return Observable
            .combineLatest(
                startGifObservable,
                startCaptionObservable,
                { videoFilename, captionFilename -> zipFileNamesForCombine(videoFilename, captionFilename) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { pair ->
                startGifUploadForFiles(content, publicationId, pair)
            }
    }

    private fun startImageUploadForResponse(
        content: StudioPublishContent,
        publicationId: Long,
        isDelayedContent: Boolean,
        response: RestResponse<TaskInfo>
    ): ObservableSource<Long> {
        val taskInfo = response.data
        // A missing response body and a body without an id are both treated as failure.
        return if (taskInfo?.id == null) {
            Observable.just(FAILED_PUBLISH_ID)
        } else {
            startImageUploadService(taskInfo, content, publicationId, isDelayedContent)
        }
    }

    private fun startVideoUploadForFiles(
        content: StudioPublishContent,
        publicationId: Long,
        pair: Pair<String, String>
    ): ObservableSource<Long> {
        val videoFile = pair.first
        val captionFile = pair.second.takeIf { it.isNotEmpty() }
        return startVideoUploadService(
            content,
            videoFile,
            captionFile,
            publicationId
        )
    }

    private fun startGifUploadForFiles(
        content: StudioPublishContent,
        publicationId: Long,
        pair: Pair<String, String>
    ): ObservableSource<Long> {
        val gifFile = pair.first
        // As for video, an empty caption path becomes null.
        val captionFile = pair.second.takeIf { it.isNotEmpty() }
        return startGifUploadService(
            content,
            gifFile,
            captionFile,
            publicationId
        )
    }

    @WorkerThread
    private fun resolveFilePath(uri: Uri): Observable<String> {
        // The exception thrown inside the callable is delivered to subscribers as onError rather
        // than thrown to the caller.
        return Observable.fromCallable {
            val fileInfo = UriUtils.calculateFileInfo(activity, uri)

            fileInfo
                ?.file
                ?.absolutePath
                ?: throw FileNotFoundException()
        }
    }

    private fun zipFileNames(videoFile: String, captionFile: String): Pair<String, String> {
        return videoFile to captionFile
    }

    private fun zipFileNamesForCombine(videoFile: String, captionFile: String): Pair<String, String> {
        return videoFile to captionFile
    }

    private fun openMonoGallery(isDelayedContent: Boolean, publicationId: Long) {
        // The gallery intent carries the delayed-content flag and the publication id, so the
        // gallery can show progress for this upload.
        val navigateToMonoGallery = Navigator.navigateToMonoGallery(
            activity,
            MonoGalleryIntentInfo(
                null,
                null,
                null,
                2,
                null,
                isDelayedContent,
                false,
                -1,
                -1,
                false,
                emptyList(),
                publicationId
            )
        )

        activity.startActivity(navigateToMonoGallery)
        // Finishing after the start means Back from the gallery does not return to the studio
        // screen.
        activity.finish()
    }

    @MainThread
    private fun startImageUploadService(
        taskInfo: TaskInfo,
        content: StudioPublishContent,
        publicationId: Long,
        isDelayedContent: Boolean
    ): Observable<Long> {
        // fromCallable postpones the service start until switchMap subscribes, which is on the
        // main thread because of the earlier observeOn.
        return Observable.fromCallable {
            startImagePublishService(publicationId, taskInfo, content, isDelayedContent)
        }
    }

    @MainThread
    private fun startVideoUploadService(
        content: StudioPublishContent,
        filename: String,
        captionFilename: String?,
        publicationId: Long
    ): Observable<Long> {
        return Observable.fromCallable {
            startVideoPublishService(publicationId, content, filename, captionFilename)
        }
    }

    @MainThread
    private fun startGifUploadService(
        content: StudioPublishContent,
        filename: String,
        captionFilename: String?,
        publicationId: Long
    ): Observable<Long> {
        return Observable.fromCallable {
            startGifPublishService(publicationId, content, filename, captionFilename)
        }
    }

    private fun startImagePublishService(
        publicationId: Long,
        taskInfo: TaskInfo,
        content: StudioPublishContent,
        isDelayedContent: Boolean
    ): Long {
        // The id is registered with the manager before the service that handles it is started.
        publicationManager.addPublication(publicationId)

        // Category ids are wrapped in ArrayList because a plain List has no putExtra overload,
        // while ArrayList can be stored as a Serializable extra.
        activity.startService(Intent(activity, PublishService::class.java).apply {
            putExtra("task_id", taskInfo.id)
            // The retry value from the upload response is passed to the service unchanged.
            putExtra("task_retry", taskInfo.retry_after)
            putExtra("for.subscribers.only", content.isForSubscribersOnly)
            putExtra("publication.id", publicationId)
            putExtra("is.delayed.content", isDelayedContent)
            putExtra(
                "content.categories.ids",
                ArrayList(content.categories.map { it.id })
            )
        })

        return publicationId
    }

    private fun startVideoPublishService(
        publicationId: Long,
        content: StudioPublishContent,
        filename: String,
        captionFilename: String?
    ): Long {
        publicationManager.addPublication(publicationId)

        // Null when there is no caption or no direction; otherwise the numeric position code.
        val direction = content.content.caption?.direction?.let { getCaptionUploadDirection(it) }

        activity.startService(Intent(activity, PublishVideoService::class.java).apply {
            putExtra("INTENT_FILENAME", filename)
            putExtra("INTENT_CAPTION_FILENAME", captionFilename)
            // Nullable values such as this code, the coordinates and the trim bounds are boxed and
            // stored as Serializable extras, so the service can receive null for each of them.
            putExtra("INTENT_CAPTION_POSITION", direction)
            putExtra("INTENT_MUTE_STATE", content.content.mute)
            // Tags are sent as a String array, since an Intent has no extra type for a Kotlin List
            // of strings.
            putExtra("INTENT_TAGS", content.tags.toTypedArray())
            putExtra("INTENT_FOR_SUBSCRIBERS_ONLY", content.isForSubscribersOnly)
            putExtra("INTENT_PUBLICATION_ID", publicationId)
            putExtra(
                "INTENT_PUBLISH_AT",
                PublishDateTimeUtils.convertDateTimeForIntent(content.scheduledPostDateTimeSec)
            )
            putExtra("INTENT_LAT", content.location?.latitude)
            putExtra("INTENT_LON", content.location?.longitude)
            putExtra(
                "TRIM_START",
                content.content.trim?.startMillis
            )
            putExtra("TRIM_END", content.content.trim?.endMillis)
            // Present only when the content was cropped; otherwise the extra holds null.
            putExtra("CROP", content.content.crop?.cropRect)
            putExtra(
                "INTENT_CONTENT_CATEGORIES_IDS", ArrayList(content.categories.map { it.id })
            )
        })

        return publicationId
    }

    private fun startGifPublishService(
        publicationId: Long,
        content: StudioPublishContent,
        gifFile: String,
        captionFile: String?
    ): Long {
        publicationManager.addPublication(publicationId)

        // The GIF extras follow the video ones but add caption text and omit mute, trim and crop.
        val direction = content.content.caption?.direction?.let { getCaptionUploadDirection(it) }

        activity.startService(Intent(activity, PublishGifService::class.java).apply {
            putExtra("INTENT_FILENAME", gifFile)
            putExtra("INTENT_CAPTION_FILENAME", captionFile)
            putExtra("INTENT_CAPTION_POSITION", direction)
            putExtra("INTENT_CAPTION_TEXT", content.content.caption?.text)
            putExtra("INTENT_TAGS", content.tags.toTypedArray())
            putExtra("INTENT_FOR_SUBSCRIBERS_ONLY", content.isForSubscribersOnly)
            putExtra(
                "INTENT_PUBLICATION_ID", publicationId
            )
            putExtra(
                "INTENT_PUBLISH_AT",
                PublishDateTimeUtils.convertDateTimeForIntent(content.scheduledPostDateTimeSec)
            )
            putExtra("INTENT_LAT", content.location?.latitude)
            putExtra(
                "INTENT_LON", content.location?.longitude
            )
            putExtra(
                "INTENT_CONTENT_CATEGORIES_IDS",
                ArrayList(content.categories.map { it.id })
            )
        })

        return publicationId
    }

    // Caption position codes expected by the publish services: 1 = top, 2 = bottom
    private fun getCaptionUploadDirection(direction: StudioCaptionDirection): Int =
        when (direction) {
            // The when has no else branch, so adding a StudioCaptionDirection value will not
            // compile until it is given a code here.
            StudioCaptionDirection.TOP -> 1
            StudioCaptionDirection.BOTTOM -> 2
        }

}
