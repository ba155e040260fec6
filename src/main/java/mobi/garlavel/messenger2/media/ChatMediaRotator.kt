/*
 * Turns a chat attachment Uri into a Uri that is ready to send. Non-static media, images with no
 * EXIF rotation, and any failure all pass the original Uri through. A rotated image is loaded
 * through Glide, copied, and written as a JPEG into the cache directory, and the Uri of that file
 * is emitted instead. All of this runs inside Observable.create, so nothing happens until
 * something subscribes, and the blocking Glide call runs on the subscriber's scheduler.
 */
package mobi.garlavel.messenger2.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.ExifUtils
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.util.GarlaVelUtils

class ChatMediaRotator @Inject constructor(
        private val context: Context
) {
    fun rotateFileIfNeeded(uri: Uri): Observable<Uri> {
        return Observable.create { emitter: ObservableEmitter<Uri> ->
            try {
                // rotate only photos
                val mimeType: String? = UriUtils.getMimeType(context, uri)
                if (!GarlaVelUtils.isStatic(mimeType)) {
                    emitter.onNext(uri)
                    emitter.onComplete()
                    return@create
                }
                // check rotation
                val transform = ExifUtils.getExifTransform(ExifUtils.parse(context, uri))
                // A null transform or a transform without a rotation means the file is sent
                // unchanged.
                if (transform?.rotation == null) {
                    emitter.onNext(uri)
                    emitter.onComplete()
                    return@create
                }

                // load the bitmap and copy it
                val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(uri)
                        .submit()
                        .get()
                // A null matrix means this call applies no transform, so the copy has the size of
                // the loaded bitmap.
                val resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, null, false)

                // save to the tmp file
                val file = File(context.cacheDir, createTempFileName())
                // use closes the stream once the block returns, so the Uri is emitted before the
                // stream is closed.
                BufferedOutputStream(FileOutputStream(file)).use { stream: OutputStream ->
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, bmpImageQuality, stream)
                    emitter.onNext(Uri.fromFile(file))
                    resultBitmap.recycle()
                    bitmap.recycle()
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onNext(uri)
                emitter.onComplete()
            }
        }
    }

    private fun createTempFileName(): String {
        return ChatUtils.generateLocalId(3) + "_chatmediafile.jpg"
    }

    companion object {
        /**
         * JPEG quality runs from 0 to 100, so 100 requests the least lossy output.
         */
        private const val bmpImageQuality = 100
    }
}
