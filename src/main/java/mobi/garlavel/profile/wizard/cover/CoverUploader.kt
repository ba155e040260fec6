/*
 * Turns an image URI into an uploaded account cover. It either downloads the image through Glide
 * into a local file, or validates a local image and passes it through the cover crop step. Both
 * branches yield URI and MIME type pairs, which the private stages chain with compose in a fixed
 * order: pair, then multipart part, then putAccountCover request. Every stage uses concatMap, so
 * items are handled one at a time in arrival order.
 */
package mobi.garlavel.profile.wizard.cover

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.Size
import co.`milavia`.bricks.extras.utils.UriUtils
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.profile.wizard.utils.CropUtils
import mobi.garlavel.profile.wizard.utils.ImageFileValidator
import mobi.garlavel.rest.content.UploadedCover
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CoverUploader
@Inject constructor(
        private val context: Context,
        private val fragment: Fragment,
        private val activityResultManager: ActivityResultManager
) {

    // When needDownloadFile is true, the image skips validation and cropping and is always
    // labelled image/jpg. Otherwise it must pass the size checks and the crop step before upload.
    fun upload(uri: Uri?, needDownloadFile: Boolean = false): Observable<UploadedCover> {
        val fetchImage = if (needDownloadFile) {
            downloadFile(uri)
                    .subscribeOn(Schedulers.io())
                    .map(::toUriPair)
        } else {
            // Validation runs on the io scheduler against the companion limits. Results move to
            // the main thread before the crop stage receives them.
            ImageFileValidator.observeImageValidation(context, uri, maxFileSize, minImageSize, maxImageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(::observeCroppedCover)
        }

        return fetchImage
                .compose(::createPartFromPair)
                .compose(::uploadCover)
    }

    private fun createFilePart(uri: Uri, mime: String): Observable<MultipartBody.Part> =
            Observable.create<MultipartBody.Part> {
                // Reads uri.path directly, so the URI must name a local file. The part is sent
                // under the form field cover, with the file's own name.
                val fs = File(uri.path)
                val requestFile = fs.asRequestBody(mime.toMediaTypeOrNull())
                it.onNext(MultipartBody.Part.createFormData("cover", fs.name, requestFile))
                it.onComplete()
            }

    // A null uri gives an immediate error with the localized get-image message, and no download
    // starts.
    private fun downloadFile(uri: Uri?): Observable<File> =
            uri?.let { imageUri ->
                Observable.create<File> { emitter ->
                    val file: File = try {
                        // submit().get() blocks until Glide finishes, which is why upload
                        // subscribes this stream on the io scheduler.
                        Glide.with(fragment)
                                .download(imageUri)
                                .submit()
                                .get()
                    } catch (t: Throwable) {
                        // tryOnError does not push the error to the global handler if the
                        // subscriber has already disposed. The return skips onNext, so nothing is
                        // emitted after a failure.
                        emitter.tryOnError(t)
                        return@create
                    }

                    emitter.onNext(file)
                    emitter.onComplete()
                }
            } ?: Observable.error(Throwable(context.getString(R.string.profile_wizard_error_dialog_get_image_error)))

    private fun observeCroppedCover(images: Observable<Uri>): Observable<Pair<Uri, String>> =
            images
                    .concatMap { CropUtils.observeCoverCrop(context, it, activityResultManager) }
                    .map { it to UriUtils.getMimeType(context, it)!! }

    private fun createPartFromPair(
            pairs: Observable<Pair<Uri, String>>
    ): Observable<MultipartBody.Part> =
            pairs.concatMap { createFilePart(it.first, it.second).subscribeOn(Schedulers.io()) }

    // Any request failure, whatever its cause, is replaced by an error with the generic connection
    // message, so callers never see the original throwable.
    private fun uploadCover(parts: Observable<MultipartBody.Part>): Observable<UploadedCover> =
            parts
                    .concatMap { file ->
                        GarlaVelRestRequestRx.Account
                                .putAccountCover(file)
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(Observable.error<RestResponse<UploadedCover>>(Throwable(context.getString(R.string.error_connection_general))))
                    }
                    .map { it.data }

    private companion object {

        /**
         * Images must be at least 1000 by 500 and at most 5000 by 5000, with a 10 MB file limit,
         * on the non-download path only.
         */
        private val minImageSize = Size(1000, 500)
        private val maxImageSize = Size(5_000, 5_000)

        private val maxFileSize = InformationUnit.MB.toBytes(10)

        private fun toUriPair(file: File) = Uri.fromFile(file) to "image/jpg"
    }
}
