package media.metadata

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import decoder.DecodeOptions
import decoder.DecodedImage
import decoder.ImageStreamDecoder
import e10.n_2
import images.ImageRotation
import java.io.IOException

/**
 * The stored rotation is applied while decoding, and a null stream from the resolver raises
 * IOException.
 */
fun loadImage(context: Context, uri: Uri): n_2<DecodedImage> =
    n_2.v0 {
        val rotation = ImageRotation.getRotation(context, uri)
        val options = DecodeOptions.Builder()
            .setRotation(rotation)
            .build()
        context.contentResolver.openInputStream(uri)?.use { stream ->
            ImageStreamDecoder.getInstance().decode(stream, options)
        } ?: throw IOException()
    }

fun getDuration(retriever: MediaMetadataRetriever): n_2<Long> =
        n_2.v0 {
            // Throws if the duration metadata is missing or not a number. The value is in
            // milliseconds.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        }

/**
 * @param context a reference to an instance of Context
 * @param uri must be compatible with [MediaMetadataRetriever.setDataSource]
 * @return observable of the video size
 */
fun getVideoSize(context: Context, uri: Uri): n_2<Size> = MediaMetadataRetriever().let { retriever ->
    n_2.v0 { retriever.setDataSource(context, uri) }
        .p1 { readVideoSize(retriever) }
        .T { retriever.release() }
}

fun readVideoSize(retriever: MediaMetadataRetriever): n_2<Size> = n_2.v0 {
    val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
    // At 90 or 270 degrees, width and height are swapped, so a 1920x1080 stream rotated by 90
    // reports 1080x1920.
    val isRotated = rotation == "90" || rotation == "270"
    // Missing size metadata throws instead of giving a zero size.
    val width = (if (isRotated) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            .let { retriever.extractMetadata(it)!!.toInt() }
    val height = (if (isRotated) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            .let { retriever.extractMetadata(it)!!.toInt() }

    Size(width, height)
}
