/*
 * Drives an image preview screen. On attach it loads the image from the argument URI and remembers
 * its size. On send it exits and posts the image as a navigation result.
 */
package mobi.garlavel.messenger2.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController

class PreviewImagePresenter @Inject constructor(
        private val rootNavigationController: RootNavigationController
) : BasePresenter() {

    private lateinit var uri: Uri
    private var localMediaData: LocalMediaData? = null
    private lateinit var viewHolder: PreviewImageViewHolder

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = PreviewImageViewHolder(view)
        // The URI argument is required; the cast throws if it is absent.
        uri = args[ARG_IMAGE_URI] as Uri

        viewHolder.loadImage(uri, GlideRequestListenerImpl<Bitmap>(
                ::showError,
                { resource -> localMediaData = LocalMediaData(uri, resource.width, resource.height) }
        ))

        viewHolder.sendClicks().subscribe(::onSendPressed)
                .also { it.addDisposable() }
    }

    private fun onSendPressed(unit: Unit) {
        rootNavigationController.exit()
        // Sends only after a successful load. Before that, or after a failure, localMediaData
        // stays null and the screen just exits.
        localMediaData?.let {
            rootNavigationController.sendResult(RESULT_SEND_IMAGE, it)
        }
    }

    fun showError() {
        viewHolder.showError()
    }
}

const val ARG_IMAGE_URI = "PARAM_IMAGE_URI"

const val RESULT_SEND_IMAGE = 0xB78
