/*
 * Wraps blocking media reads from content URIs in RxJava Observables: image decoding through the
 * content resolver, and video duration and size through MediaMetadataRetriever. The URI-based
 * video functions create a retriever, set its data source inside fromCallable so that failures
 * become onError, switch to the retriever-based overloads, and release the retriever in doFinally
 * once the stream terminates or is disposed. No scheduler is chosen here, so the work runs on
 * whatever thread subscribes.
 */
package mobi.garlavel.util.rx.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.bitmap.SlicedBitmapProxy
import co.`milavia`.bricks.utils.ExifUtils
import io.reactivex.Observable
import java.io.IOException

/**
 * All fetch* operations must be run on background thread due to underlying blocking i/o operations
 */
@WorkerThread
fun fetchImageBitmapFromStorage(context: Context, uri: Uri): Observable<Bitmap> = Observable
    .fromCallable { context.decodeBitmap(uri) }

@WorkerThread
fun fetchImageSlicedBitmapFromStorage(context: Context, uri: Uri): Observable<SlicedBitmap> = Observable
    .fromCallable { context.decodeSlicedBitmap(uri) }

/**
 * The retriever is built when this is called, not on subscription; a subscription frees it through
 * doFinally.
 */
fun getVideoDurationMillis(context: Context, uri: Uri): Observable<Long> {
    val retriever = MediaMetadataRetriever()
    return Observable
        .fromCallable { retriever.setDataSource(context, uri) }
        .switchMap { getVideoDurationMillis(retriever) }
        .doFinally { retriever.release() }
}

/**
 * Retrieves video dimensions.
 * Width and height are swapped for videos rotated by 90 or 270 degrees.
 */
@WorkerThread
fun getVideoSizePx(context: Context, uri: Uri): Observable<Size> {
    val retriever = MediaMetadataRetriever()
    return Observable
        .fromCallable { retriever.setDataSource(context, uri) }
        .switchMap { getVideoSizePx(retriever) }
        .doFinally { retriever.release() }
}

/**
 * use closes the stream; a null stream or a null result from decodeStream both reach the elvis and
 * become IOException.
 */
private fun Context.decodeBitmap(uri: Uri): Bitmap = contentResolver
    .openInputStream(uri)
    ?.use { BitmapFactory.decodeStream(it) } ?: throw IOException()

private fun Context.decodeSlicedBitmap(uri: Uri): SlicedBitmap {
    // Orientation is read from the URI in a separate pass before the pixel stream is opened, so
    // the URI must be readable twice.
    val orientation = ExifUtils.parse(this, uri)
    val meta: BitmapLoadMeta = BitmapLoadMeta.Builder()
        .setOrientation(orientation)
        .build()
    return contentResolver
        .openInputStream(uri)
        ?.use { SlicedBitmapProxy.get().create(it, meta) } ?: throw IOException()
}

@WorkerThread
fun getVideoDurationMillis(retriever: MediaMetadataRetriever): Observable<Long> = Observable
    .fromCallable {
        // The duration value is a string in milliseconds; a missing key throws from !! and a
        // non-numeric value throws from toLong, and fromCallable turns either into onError.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    }

@WorkerThread
fun getVideoSizePx(retriever: MediaMetadataRetriever): Observable<Size> = Observable
    .fromCallable {
        // Video metadata reports width and height of the stored frames,
        // so a rotated video reports its dimensions swapped
        //
        // Example:
        //   Real size: 1280x720, rotation: 0
        //   Real size: 720x1280, rotation: 90
        //   Real size: 720x1280, rotation: 270

        val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // Only the exact strings "90" and "270" swap the keys; null, "0" or "180" keep stored
        // order. Example: stored 1280x720 with rotation "90" reads HEIGHT as width, giving
        // Size(720, 1280).
        val isVideoRotated = rotation == "90" || rotation == "270"
        val widthKey = if (isVideoRotated) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        val heightKey = if (isVideoRotated) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        // A missing width or height key throws here and surfaces as onError.
        val videoWidth = retriever.extractMetadata(widthKey)!!.toInt()
        val videoHeight = retriever.extractMetadata(heightKey)!!.toInt()
        Size(videoWidth, videoHeight)
    }
