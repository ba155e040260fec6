/*
 * Validates studio media and publish requests against limits taken from the app's studio feature
 * params. proceedContent and proceedPublication wrap their checks in Observable.fromCallable, so
 * nothing runs until subscription. On success the observable emits the input unchanged; otherwise
 * it errors with a StudioException that carries a user-facing message and an error code string.
 * Content checks run the MIME whitelist first, then, only for loaded content, byte size and then
 * type-specific pixel or duration limits. The capability queries answer editing questions by MIME
 * category alone.
 */
package mobi.garlavel.studio.v2.main.controller

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.profile.wizard.utils.ImageFileValidator
import mobi.garlavel.storage.getFileSize
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.util.rx.media.getVideoDurationMillis
import mobi.garlavel.util.rx.media.getVideoSizePx

class StudioRestrictionsController @Inject constructor(
    private val context: Context,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature
    /**
     * Ten minutes, which is 600 seconds, is the minimum lead time for a scheduled post.
     */
    private val minScheduledPostDelaySeconds: Long = TimeUnit.MINUTES.toSeconds(10)

    /**
     * Read from the studio params on every access rather than stored once.
     */
    val maxContentDurationMillis: Long
        get() = studioParams.maxVideoEditDurationMillis
    /**
     * Matched by exact, case-sensitive string equality in isMimeTypeSupported, so a type such as
     * video/quicktime or IMAGE/PNG is rejected.
     */
    val supportedMimeTypes: List<String> = listOf(
        "image/jpg",
        "image/jpeg",
        "image/png",
        "image/gif",
        "video/mp4",
        "video/mov"
    )

    fun isCaptionSupported(mimeType: String): Boolean {
        return MimeTypeUtils.isImage(mimeType) || MimeTypeUtils.isVideo(mimeType)
    }

    fun isCropSupported(mimeType: String): Boolean {
        return MimeTypeUtils.isImage(mimeType) || MimeTypeUtils.isVideo(mimeType)
    }

    /**
     * Trim, pause and mute apply only to video types.
     */
    fun isTrimSupported(mimeType: String): Boolean = MimeTypeUtils.isVideo(mimeType)
    fun isPauseSupported(mimeType: String): Boolean = MimeTypeUtils.isVideo(mimeType)
    fun isMuteSupported(mimeType: String): Boolean = MimeTypeUtils.isVideo(mimeType)

    private fun isMimeTypeSupported(mimeType: String): Boolean {
        return supportedMimeTypes.contains(mimeType)
    }

    @WorkerThread
    fun proceedContent(studioMediaContent: StudioMediaContent, isContentLoaded: Boolean): Observable<StudioMediaContent> {
        return Observable.fromCallable {
            val mimeType = studioMediaContent.mimeType

            // The whitelist is checked before any file access, so an unsupported type fails even
            // when the content is not loaded yet.
            if (!isMimeTypeSupported(mimeType)) {
                throw StudioException(
                    context.getString(R.string.share_to_garlavel_unsupported_media),
                    "parse_content_error"
                )
            }
            // Size and content checks read the file through its URI, so they run only once the
            // content is loaded.
            if (isContentLoaded) {
                // check for file size
                val fileSize = context.getFileSize(studioMediaContent.uri)
                if (!isFileSizeSupported(mimeType, fileSize)) {
                    val errorText = getTooLargeErrorText(mimeType)
                    throw StudioException(errorText, "bytes_size_error")
                }
                when {
                    // In a when block the first matching branch wins, so the GIF check sits ahead
                    // of the general image check.
                    MimeTypeUtils.isGif(mimeType) -> checkGifRestrictions(studioMediaContent.uri)
                    MimeTypeUtils.isImage(mimeType) -> checkImageRestrictions(studioMediaContent.uri)
                    MimeTypeUtils.isVideo(mimeType) -> checkVideoRestrictions(studioMediaContent.uri)
                }
            }
            studioMediaContent
        }
    }

    @WorkerThread
    fun proceedPublication(studioPublishContent: StudioPublishContent): Observable<StudioPublishContent> {
        return Observable.fromCallable {
            val publicationTimeSeconds = studioPublishContent.scheduledPostDateTimeSec
            // Both null and 0 mean the post is not scheduled, and either one skips the time
            // checks.
            if (publicationTimeSeconds != null && publicationTimeSeconds != 0L) {
                val currentTimestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                // Example with now at 1000 seconds: 900 fails as a past time. 1300 gives a
                // difference of 300, which is below 600 and so too early. 1600 gives exactly 600
                // and passes. A time equal to now fails as too early.
                if (publicationTimeSeconds < currentTimestamp) {
                    throw StudioException(
                        context.getString(R.string.publish_scheduled_error_publish_into_the_past),
                        "post_time_error"
                    )
                }

                val timeDifference = publicationTimeSeconds - currentTimestamp
                if (timeDifference < minScheduledPostDelaySeconds) {
                    throw StudioException(
                        context.getString(R.string.publish_scheduled_post_too_early),
                        "post_time_error"
                    )
                }
            }
            studioPublishContent
        }
    }

    private fun getTooLargeErrorText(mimeType: String): String {
        return context.getString(
            when {
                // Branch order is video, then GIF, then image, and any other type falls back to
                // the device video message.
                MimeTypeUtils.isVideo(mimeType) -> R.string.studio_upload_video_too_large_alert
                MimeTypeUtils.isGif(mimeType) -> R.string.studio_upload_gif_too_large_alert
                MimeTypeUtils.isImage(mimeType) -> R.string.studio_upload_image_too_large_alert
                else -> R.string.studio_upload_video_from_device_too_large_error
            }
        )
    }

    /**
     * Only video and GIF have byte limits, and images and other types always pass. A file exactly
     * at the megabyte limit passes because the comparison is <=.
     */
    private fun isFileSizeSupported(mimeType: String, fileSize: Long): Boolean {
        return when {
            MimeTypeUtils.isVideo(mimeType) -> {
                val maxVideoSize = studioParams.maxVideoSizeMb
                fileSize <= InformationUnit.MB.toBytes(maxVideoSize)
            }
            MimeTypeUtils.isGif(mimeType) -> {
                val maxGifSize = studioParams.maxGifSizeMb
                fileSize <= InformationUnit.MB.toBytes(maxGifSize)
            }
            else -> true
        }
    }

    @WorkerThread
    private fun checkGifRestrictions(contentUri: Uri) {
        val imageSize = ImageFileValidator.getImageSize(context, contentUri)

        val maxWidth = studioParams.maxGifWidthPx
        val maxHeight = studioParams.maxGifHeightPx

        // Maximum dimensions are checked before minimum ones. Either axis out of range is enough
        // to fail, for example a width over the limit with a height that fits.
        if (imageSize.width > maxWidth || imageSize.height > maxHeight) {
            throw StudioException(
                String.format(context.getString(R.string.studio_gif_too_large_in_pixels_alert), maxWidth, maxHeight),
                "pixel_size_error"
            )
        }

        val minWidth = studioParams.minGifWidthPx
        val minHeight = studioParams.minGifHeightPx

        if (imageSize.width < minWidth || imageSize.height < minHeight) {
            throw StudioException(
                String.format(context.getString(R.string.studio_gif_too_small_in_pixels_alert), minWidth, minHeight),
                "pixel_size_error"
            )
        }
    }

    @WorkerThread
    private fun checkImageRestrictions(contentUri: Uri) {
        // Still images have only a minimum size and no maximum.
        val imageSize = ImageFileValidator.getImageSize(context, contentUri)

        val minWidth = studioParams.minPicWidthPx
        val minHeight = studioParams.minPicHeightPx

        if (imageSize.width < minWidth || imageSize.height < minHeight) {
            throw StudioException(
                String.format(
                    context.getString(R.string.studio_image_too_small_in_pixels_alert),
                    minWidth,
                    minHeight
                ),
                "pixel_size_error"
            )
        }
    }

    @WorkerThread
    private fun checkVideoRestrictions(contentUri: Uri) {
        // The retriever is released in finally, whether the checks pass or throw.
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(context, contentUri)
            // blockingFirst blocks the calling thread, which is why these checks are marked
            // WorkerThread. Duration is checked before dimensions, so an over-long video reports
            // the duration error. For example, with a 60000 ms limit, 60001 fails and 60000
            // passes.
            val duration = getVideoDurationMillis(metadataRetriever).blockingFirst()

            if (duration > maxContentDurationMillis) {
                throw StudioException(
                    context.getString(R.string.studio_upload_video_from_device_too_long_error),
                    "long_video_error"
                )
            }

            val size = getVideoSizePx(metadataRetriever).blockingFirst()
            val minWidth = studioParams.minVideoWidthPx
            val minHeight = studioParams.minVideoHeightPx

            if (size.width < minWidth || size.height < minHeight) {
                throw StudioException(
                    String.format(
                        context.getString(R.string.studio_video_too_small_in_pixels_alert),
                        minWidth,
                        minHeight
                    ),
                    "pixel_size_error"
                )
            }
        } finally {
            metadataRetriever.release()
        }
    }
}
