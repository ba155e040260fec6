/*
 * Adapts Glide's RequestListener to two simpler hooks: subclasses override onLoadError or
 * onResourceReady(resource), and the final overrides forward only the exception or the resource.
 */
package mobi.garlavel.util.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class SimpleRequestListener<R> : RequestListener<R> {

    final override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
        onLoadError(e)
        // Returning false in both cases lets Glide update the target as usual, so the listener
        // only observes.
        return false
    }

    final override fun onResourceReady(
        resource: R,
        model: Any?,
        target: Target<R>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady(resource)
        return false
    }

    protected open fun onLoadError(e: GlideException?) = Unit

    protected open fun onResourceReady(resource: R) = Unit
}
