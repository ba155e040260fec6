/*
 * Previews a picked image before sending: loadImage hides any earlier error text and has Glide
 * decode the uri as a bitmap, reporting to the given listener; showError reveals the error text,
 * and sendClicks streams taps on the send button.
 */
package mobi.garlavel.messenger2.media

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

/**
 * The views of the screen that previews a picked image before it is sent to a chat.
 */
class PreviewImageViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    private val ivImage: ImageView = view.findViewById<ImageView>(R.id.ivChatImage)!!

    fun loadImage(uri: Uri, listener: RequestListener<Bitmap>) {
        view.findViewById<View>(R.id.tvChatImageError)!!.visibility = View.GONE
        Glide.with(ivImage)
            .asBitmap()
            .load(uri)
            .listener(listener)
            .into(ivImage)
    }

    /**
     * Each call makes a new stream that emits Unit per tap while subscribed.
     */
    fun sendClicks(): Observable<Unit> = view.findViewById<View>(R.id.btnSendMediaToChat)!!.clicks()

    fun showError() {
        view.findViewById<View>(R.id.tvChatImageError)!!.visibility = View.VISIBLE
    }
}
