/*
 * Shows a full-screen chat image: load shows the progress bar, hides any earlier error and starts
 * a Glide request whose target hides the progress bar once the drawable is set; showError swaps
 * the progress bar for the error text, and clear cancels the request and empties the image.
 */
package mobi.garlavel.messenger2.media

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

/**
 * The views of the full-screen chat image: the image, a progress bar while it loads and the error
 * text when it fails.
 */
class ChatImageViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    private val ivImage: ImageView = view.findViewById<ImageView>(R.id.ivChatImage)!!

    fun load(uri: Uri, listener: RequestListener<Drawable>) {
        view.findViewById<View>(R.id.pbChatImageLoading)!!.visibility = View.VISIBLE
        view.findViewById<View>(R.id.tvChatImageError)!!.visibility = View.GONE
        Glide.with(ivImage)
            .load(uri)
            .listener(listener)
            .into(object : DrawableImageViewTarget(ivImage) {
                // Calling super is what puts the drawable into the image view; the qualified this
                // is needed because inside the target, view names the target's own image view.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    this@ChatImageViewHolder.view.findViewById<View>(R.id.pbChatImageLoading)!!.visibility = View.GONE
                }
            })
    }

    fun showError() {
        view.findViewById<View>(R.id.pbChatImageLoading)!!.visibility = View.GONE
        view.findViewById<View>(R.id.tvChatImageError)!!.visibility = View.VISIBLE
    }

    fun clear() {
        Glide.with(ivImage).clear(ivImage)
    }
}
