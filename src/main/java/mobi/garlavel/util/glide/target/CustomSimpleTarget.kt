/*
 * A bare Glide Target whose lifecycle and load callbacks do nothing, so subclasses override only
 * what they need; it keeps the request Glide hands it.
 */
package mobi.garlavel.util.glide.target

import android.graphics.drawable.Drawable

import co.`milavia`.bricks.Assert

import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

abstract class CustomSimpleTarget<R : Any?> : Target<R> {

    private var request: Request? = null

    override fun getRequest(): Request? = request

    /**
     * Answers at once with SIZE_ORIGINAL for both sides, so Glide loads at the source dimensions
     * without waiting for any layout.
     */
    override fun getSize(cb: SizeReadyCallback) = cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    /**
     * Not a no-op: a subclass that keeps the resource must override this to release it, or the
     * call reaches Assert.fail.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Assert.fail("onLoadCleared must be overriden to clear all resources")

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun onDestroy() = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) = Unit

    override fun onLoadStarted(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: R & Any, transition: Transition<in R>?) = Unit

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun removeCallback(cb: SizeReadyCallback) = Unit
}
