/*
 * Loads a bitmap through Glide with a BlurTransformation and delivers the blurred drawable to a
 * Target, either one passed in or one that wraps an ImageView. blur checks the bitmap and the
 * thread, marks a request as in progress and starts the load. The request listener clears that
 * mark when the load succeeds or fails, and cancel clears it while clearing the target. While a
 * blur is running, further blur calls are ignored, not queued.
 */
package mobi.garlavel.util.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.MainThread

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.art.bitmap.isBitmapHardwareAccelerate
import co.`milavia`.bricks.extras.utils.ThreadsUtils

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.JvmOverloads

/**
 * Allows easy bluring to specified target.
 */
class SimpleBlurer(private val target: Target<Drawable>, private val requestManager: RequestManager) {

    /**
     * Stops a second load from starting into the same target while one is pending.
     */
    private var blurInProgress = false

    private val requestListener = object : RequestListener<Drawable> {

        // Both callbacks return false, so Glide still goes on to call the target's own
        // onLoadFailed or onResourceReady.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            blurInProgress = false
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            blurInProgress = false
            return false
        }
    }

    /**
     * The resource is shown by setting it on the view; clearing and failure leave the view's
     * current drawable unchanged.
     */
    constructor(targetView: ImageView, requestManager: RequestManager) : this(object : CustomViewTarget<ImageView, Drawable>(targetView) {
        override fun onResourceReady(resource: Drawable, animation: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
        }

        override fun onResourceCleared(placeholder: Drawable?) = Unit

        override fun onLoadFailed(errorDrawable: Drawable?) = Unit
    }, requestManager)

    @MainThread
    @JvmOverloads
    fun blur(bitmap: Bitmap, radius: Int = MAX_BLUR_RADIUS, sampling: Int = 2) {
        if (bitmap.isRecycled) {
            SoftAssert.fail("try to work with recycled bitmap")
            return
        }

        if (!ThreadsUtils.isRunningOnMainThread) {
            SoftAssert.fail("blur must run on main thread")
            return
        }

        if (isBitmapHardwareAccelerate(bitmap)){
            throw IllegalArgumentException("Bluring hardware accelerated bitmaps is not supported")
        }

        if (blurInProgress) {
            return
        }

        // This check runs only after the in-progress test, so a bad sampling value during a
        // running blur returns quietly instead of throwing.
        require(sampling > 0) { "sampling should be more than 0" }
        blurInProgress = true
        requestManager.load(bitmap)
            .apply(RequestOptions().transform(BlurTransformation(radius, sampling, true)))
            .listener(requestListener)
            .into(target)
    }

    fun cancel() {
        blurInProgress = false
        requestManager.clear(target)
    }

    companion object {

        const val MAX_BLUR_RADIUS = 25
    }
}
