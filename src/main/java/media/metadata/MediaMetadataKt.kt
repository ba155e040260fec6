/*
 * Rx wrappers that read image and video data from a URI or a MediaMetadataRetriever. Each wraps
 * its blocking work in Observable.fromCallable, so it runs on subscription on the caller's
 * scheduler. getVideoSize owns its retriever: it sets the source, reads the size through
 * readVideoSize and releases the retriever when the stream terminates or is disposed.
 */
package media.metadata

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import decoder.DecodeOptions
import decoder.DecodedImage
import decoder.ImageStreamDecoder
import io.reactivex.Observable
import images.ImageRotation
import java.io.IOException

fun loadImage(context: Context, uri: Uri): Observable<DecodedImage> =
    Observable.fromCallable {
        val rotation = ImageRotation.getRotation(context, uri)
        val options = DecodeOptions.Builder()
            .setRotation(rotation)
            .build()
        // A null stream from the resolver becomes an IOException, so the observable errors instead
        // of emitting null.
        context.contentResolver.openInputStream(uri)?.use { stream ->
            ImageStreamDecoder.getInstance().decode(stream, options)
        } ?: throw IOException()
    }

fun getDuration(retriever: MediaMetadataRetriever): Observable<Long> =
        Observable.fromCallable {
            // Missing duration metadata makes !! throw, which errors the stream; the value is in
            // milliseconds.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        }

/**
 * @param context a reference to an instance of Context
 * @param uri must be compatible with [MediaMetadataRetriever.setDataSource]
 * @return observable of the video size
 */
fun getVideoSize(context: Context, uri: Uri): Observable<Size> = MediaMetadataRetriever().let { retriever ->
    Observable.fromCallable { retriever.setDataSource(context, uri) }
        .switchMap { readVideoSize(retriever) }
        .doFinally { retriever.release() }
}

fun readVideoSize(retriever: MediaMetadataRetriever): Observable<Size> = Observable.fromCallable {
    val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
    // At 90 or 270 degrees the width and height keys are swapped, so a stored 1920x1080 video
    // rotated 90 yields Size(1080, 1920); a missing key throws through !!.
    val isRotated = rotation == "90" || rotation == "270"
    val width = (if (isRotated) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            .let { retriever.extractMetadata(it)!!.toInt() }
    val height = (if (isRotated) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            .let { retriever.extractMetadata(it)!!.toInt() }

    Size(width, height)
}
