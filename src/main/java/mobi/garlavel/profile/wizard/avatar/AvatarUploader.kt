/*
 * Turns a picked image Uri into an uploaded avatar. The image is checked against size limits, the
 * user crops it, and the cropped file is wrapped as a multipart "photo" part and sent to the
 * account photo endpoint. The steps are chained with concatMap, so each one starts only for an
 * item the previous step emitted, and an error at any step ends the chain. Request failures reach
 * the caller only as a generic connection error message.
 */
package mobi.garlavel.profile.wizard.avatar

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.Size
import co.`milavia`.bricks.extras.utils.UriUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.profile.wizard.utils.CropUtils
import mobi.garlavel.profile.wizard.utils.ImageFileValidator
import mobi.garlavel.rest.content.UploadedPhoto
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AvatarUploader @Inject constructor(
    private val context: Context,
    private val activityResultManager: ActivityResultManager
) {
    private companion object {
        /**
         * The minimum and maximum image dimensions and the 10 MB file cap are passed to
         * ImageFileValidator in upload.
         */
        private val minImageSize = Size(500, 500)

        private val maxImageSize = Size(5000, 5000)

        private val maxFileSize = InformationUnit.MB.toBytes(10)
    }

    private fun createFilePart(validUri: Uri): Observable<MultipartBody.Part> {
        // The part is built only on subscription, so in uploadCropped the file work runs on the io
        // scheduler.
        return Observable.create { emitFilePart(validUri, it) }
    }

    private fun emitFilePart(uri: Uri, emitter: ObservableEmitter<MultipartBody.Part>) {
        // A null mime type makes the !! below throw; inside Observable.create that exception is
        // delivered as onError.
        val mimeType = UriUtils.getMimeType(context, uri)

        // uri.path is used as a local file path, so this step expects the crop result to point at
        // a file on disk.
        val file = File(uri.path)
        val mediaType = mimeType!!.toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)
        val filePart = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        emitter
            .onNext(filePart)
        emitter
            .onComplete()
    }

    private fun cropAvatar(validUri: Uri) = CropUtils.observeAvatarCrop(context, validUri, activityResultManager)

    private fun uploadCropped(cropUri: Uri): Observable<MultipartBody.Part> {
        return createFilePart(cropUri)
            .subscribeOn(Schedulers.io())
    }

    private fun sendAvatar(filePart: MultipartBody.Part): Observable<UploadedPhoto> {
        return GarlaVelRestRequestRx.Account.putAccountPhoto(filePart)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Observable.error<RestResponse<UploadedPhoto>>(Throwable(context.getString(R.string.error_connection_general))))
            .map { response ->
                extractUploadedPhoto(response)
            }
    }

    private fun extractUploadedPhoto(response: RestResponse<UploadedPhoto>): UploadedPhoto {
        return response
            .data
    }

    fun upload(uri: Uri?): Observable<UploadedPhoto> {
        // Validation runs on io, then observeOn moves the crop step, which uses
        // activityResultManager, onto the main thread; the later steps choose their own io
        // scheduler.
        return ImageFileValidator.observeImageValidation(context, uri, maxFileSize, minImageSize, maxImageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap(this::cropAvatar)
            .concatMap(this::uploadCropped)
            .concatMap(this::sendAvatar)
    }
}
