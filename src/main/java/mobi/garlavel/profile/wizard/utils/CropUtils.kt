/*
 * Wraps a fixed-size image crop screen as an RxJava Observable of the cropped Uri. The public
 * methods build an intent for FixedCropImageActivity carrying the size limits, output file name
 * and shape. On subscription a result listener is registered with the ActivityResultManager and
 * the activity is launched with a request code. A matching result emits the Uri when OK and then
 * completes; disposal removes the listener, and each new subscription launches the crop screen
 * again.
 */
package mobi.garlavel.profile.wizard.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import co.`milavia`.bricks.extras.utils.Size

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import mobi.garlavel.gallery.items.ActivityResultListener
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.studio.crop.fixed.FixedCropImageActivity

object CropUtils {

    /**
     * These are sent as the maximum crop width and height; the cover size is 2:1, the avatar size
     * square.
     */
    private val avatarCropSize = Size(600, 600)
    private val coverCropSize = Size(800, 400)

    /**
     * Separate codes let deliverCropResult ignore results meant for the other crop kind or for
     * other requests.
     */
    private const val CROP_AVATAR_REQUEST_CODE = 100
    private const val CROP_COVER_REQUEST_CODE = 101

    private fun createCropIntent(context: Context, uri: Uri, size: Size, fileName: String, cropShape: Int): Intent {
        return Intent(context, FixedCropImageActivity::class.java).apply {
            data = uri
            putExtra("intent.crop_shape", cropShape)
            putExtra("intent.crop_max_w", size.width)
            putExtra("intent.crop_max_h", size.height)
            putExtra("intent.crop_filename", fileName)
        }
    }

    private fun observeCropResult(intent: Intent, requestCode: Int, manager: ActivityResultManager): Observable<Uri> {
        // Observable.create is cold, so nothing is registered or launched until subscribe.
        return Observable.create { emitter: ObservableEmitter<Uri> ->
            startCropActivity(manager, intent, requestCode, emitter)
        }
    }

    private fun startCropActivity(
        activityResultManager: ActivityResultManager,
        intent: Intent,
        requestCode: Int,
        emitter: ObservableEmitter<Uri>
    ) {
        val listener = ActivityResultListener { requestCodeListener, resultCode, data ->
            deliverCropResult(requestCode, emitter, requestCodeListener, resultCode, data)
        }
        with(activityResultManager) {
            // The listener is added before launching so that no result can arrive while nothing is
            // listening.
            addListener(listener)
            startActivityForResult(intent, requestCode)
        }
        // RxJava runs this on dispose and also after onComplete, so the listener does not outlive
        // the stream either way.
        emitter.setCancellable {
            removeCropListener(activityResultManager, listener)
        }
    }

    private fun deliverCropResult(
        requestCode: Int,
        emitter: ObservableEmitter<Uri>,
        requestCodeListener: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results with another request code are ignored and the emitter stays open.
        if (requestCode == requestCodeListener) {
            if (resultCode == Activity.RESULT_OK) {
                // A non-OK result, such as a cancelled crop, completes with no item, so
                // subscribers get an empty stream; an OK result without a Uri throws at the !!.
                emitter.onNext(data!!.data!!)
            }
            emitter.onComplete()
        }
    }

    private fun removeCropListener(activityResultManager: ActivityResultManager, listener: ActivityResultListener) {
        activityResultManager.removeListener(listener)
    }

    fun observeAvatarCrop(context: Context, uri: Uri, activityResultManager: ActivityResultManager): Observable<Uri> {
        val cropIntent = createCropIntent(
            context,
            uri,
            avatarCropSize,
            "avatar_crop_fixed.jpg",
            1,
        )
        return observeCropResult(cropIntent, CROP_AVATAR_REQUEST_CODE, activityResultManager)
    }

    fun observeCoverCrop(context: Context, uri: Uri, activityResultManager: ActivityResultManager): Observable<Uri> {
        val cropIntent = createCropIntent(
            context,
            uri,
            coverCropSize,
            "cover_crop_fixed.jpg",
            0,
        )
        return observeCropResult(cropIntent, CROP_COVER_REQUEST_CODE, activityResultManager)
    }
}
