/*
 * Checks a picked image Uri before it is used, as an Observable that emits the Uri and completes
 * if it passes. Otherwise it errors with an IllegalArgumentException whose message is a localized
 * string. The checks run in order: the file path must resolve, the byte size must fit maxFileSize,
 * and, when checkImageSize is set, the pixel size must lie within the min and max bounds. The
 * first failure stops the rest.
 */
package mobi.garlavel.profile.wizard.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.annotation.StringRes

import co.`milavia`.bricks.extras.utils.Size
import co.`milavia`.bricks.extras.utils.UriUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import mobi.garlavel.R
import mobi.garlavel.storage.getFileSize

object ImageFileValidator {

    private fun createError(context: Context, @StringRes messageId: Int): Throwable {
        return IllegalArgumentException(context.getString(messageId))
    }

    private fun validateImage(
        context: Context,
        uri: Uri,
        maxFileSize: Long,
        minSize: Size,
        checkImageSize: Boolean,
        maxSize: Size,
        emitter: ObservableEmitter<Uri>
    ) {
        val filePath = UriUtils.getFilePath(context, uri)
        if (filePath == null) {
            // tryOnError drops the error instead of sending it to the global handler when the
            // subscriber has already disposed.
            emitter.tryOnError(createError(context, R.string.profile_wizard_error_dialog_get_image_error))
            return
        }
        val fileSize = context.getFileSize(uri)
        // The comparison is strict, so a file exactly maxFileSize bytes long passes.
        if (fileSize > maxFileSize) {
            emitter.tryOnError(createError(context, R.string.profile_wizard_error_dialog_big_file_size_error))
            return
        }
        // The dimensions are decoded even when checkImageSize is false; the flag only gates the
        // two comparisons.
        with(getImageSize(context, uri)) {
            // Both axes must meet the minimum: with minSize 400x400, a 1000x300 image fails here
            // because its height is 300.
            if ((width < minSize.width || height < minSize.height) && checkImageSize) {
                emitter.tryOnError(createError(context, R.string.profile_wizard_error_dialog_small_size_error))
                return
            }
            if ((width > maxSize.width || height > maxSize.height) && checkImageSize) {
                emitter.tryOnError(createError(context, R.string.profile_wizard_error_dialog_big_size_error))
                return
            }
        }
        emitter.onNext(uri)
        emitter.onComplete()
    }

    fun getImageSize(context: Context, uri: Uri): Size {
        // inJustDecodeBounds reads only the header and allocates no bitmap; if the stream cannot
        // be opened, no decode runs and the size comes from the untouched options fields.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }
        return Size(options.outWidth, options.outHeight)
    }

    fun observeImageValidation(
        context: Context,
        uri: Uri?,
        maxFileSize: Long,
        minSize: Size,
        maxSize: Size,
        checkImageSize: Boolean = true
    ): Observable<Uri> {
        return if (uri == null) {
            Observable.error(createError(context, R.string.profile_wizard_error_dialog_get_image_error))
        } else {
            // Validation runs on the subscribing thread each time the Observable is subscribed.
            Observable.create { emitter ->
                validateImage(context, uri, maxFileSize, minSize, checkImageSize, maxSize, emitter)
            }
        }
    }
}
