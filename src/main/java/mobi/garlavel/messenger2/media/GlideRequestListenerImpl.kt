/*
 * Adapts Glide's RequestListener to two lambdas: a failure callback, and an optional success
 * callback that receives the loaded resource.
 */
package mobi.garlavel.messenger2.media

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideRequestListenerImpl<T>(
        private val failCallback: () -> Unit,
        private val successCallback: (resource: T) -> Unit = {}
) : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        failCallback.invoke()
        // Returning false lets Glide go on with its normal target handling after the callback
        // runs.
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        successCallback.invoke(resource)
        return false
    }

}
