/*
 * Shows the preview picture of a YouTube video page and opens the video itself through an
 * ACTION_VIEW intent when the play button is tapped. attach looks up the three views and wires the
 * button. onLoadSuccess loads the preview into the image view with Glide and sets the state.
 * detach cancels that load and unwires the button before the views are dropped.
 */
package mobi.garlavel.gallery.items.controllers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Shows the preview of a YouTube video; the play button opens the video itself outside the app.
 */
class YoutubeVideoContentViewController @Inject constructor(
    dependencies: GarlaVelLoaderDependencies
) : GarlaVelLoaderViewController<Any>(dependencies) {

    private var contentContainer: View? = null
    private var imageView: ImageView? = null
    private var playButton: View? = null

    override fun getLayoutId(): Int = R.layout.gallery_old_youtube

    override fun getContentView(): View? = imageView

    override fun getContainerView(): View? = contentContainer

    override fun isContentLoaded(): Boolean = imageView?.drawable != null

    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        imageView = view.findViewById(R.id.image)
        playButton = view.findViewById<View>(R.id.youtubePlay)?.apply { setOnClickListener { openVideo() } }
        super.attach(view)
    }

    override fun detach() {
        imageView?.let {
            Glide.with(it).clear(it)
            it.setImageDrawable(null)
            it.visibility = View.GONE
        }
        playButton?.setOnClickListener(null)
        super.detach()
        contentContainer = null
        imageView = null
        playButton = null
    }

    // The downloaded preview (a file or bitmap) is shown; without one the content url is used.
    override fun onLoadSuccess(data: Any?) {
        // When the views are not attached, the result is dropped and the state is left unchanged.
        val target = imageView ?: return
        val source: Any? = data ?: content?.url
        // The error state is set only when there is neither a downloaded preview nor a content
        // url.
        if (source == null) {
            setState(ErrorState(null, "video preview not found"))
            return
        }
        Glide.with(target).load(source).into(target)
        setState(ShownState)
    }

    private fun openVideo() {
        // The video's own url is preferred over the content url; with neither, the tap does
        // nothing.
        val url = content?.video?.url ?: content?.url ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app on the device can handle the intent, the failure goes through the same
            // onLoadFailed path as a failed load.
            onLoadFailed(null, e.localizedMessage)
        }
    }
}
