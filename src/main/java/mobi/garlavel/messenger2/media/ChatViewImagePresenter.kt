/*
 * Loads the image Uri from the arguments into a ChatImageViewHolder, shows an error when loading
 * fails, and clears the holder on detach.
 */
package mobi.garlavel.messenger2.media

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.BasePresenter

class ChatViewImagePresenter @Inject constructor() : BasePresenter() {

    private lateinit var uri: Uri
    private lateinit var viewHolder: ChatImageViewHolder

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = ChatImageViewHolder(view)
        // The cast throws if the key is absent or holds something other than a Uri.
        uri = args.get(ChatViewImageFragment.PARAM_IMAGE_URI) as Uri
        viewHolder.load(
            uri,
            GlideRequestListenerImpl(
                ::showError,
                // nothing to do once the image is loaded
                { _: Drawable -> }
            )
        )
    }

    override fun detach() {
        super.detach()
        // viewHolder is lateinit, so detach is only valid after attach has run.
        viewHolder.clear()
    }

    fun showError() {
        viewHolder.showError()
    }
}
