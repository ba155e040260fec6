/*
 * Binds one storage media tile. It loads the thumbnail with Glide, shows a video or GIF badge,
 * shows a duration label only when the duration is positive, and reports a tap to
 * MediaContentChoiceInteractions as a StudioMediaContent. bindData and unbindData work as a pair:
 * unbind cancels the Glide request and drops the click listener, so a recycled view holder neither
 * shows nor reports the previous item. Every view lookup uses !!, so the item layout must contain
 * all four ids or binding throws.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia
import mobi.garlavel.util.GarlaVelUtils

class StorageContentItemViewBinder @Inject constructor(
    private val fragment: Fragment,
    private val mediaContentChoiceInteractions: MediaContentChoiceInteractions,
) : ViewBinder<NewBaseControllerViewHolder, StorageMedia> {

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: StorageMedia) {
        bindClickListener(viewHolder.containerView?.findViewById<View>(R.id.clStorageContentRoot)!!, data)
        bindThumbnail(viewHolder.containerView?.findViewById<ImageView>(R.id.ivStorageContentThumb)!!, data)
        bindTypeIcon(viewHolder.containerView?.findViewById<ImageView>(R.id.ivStorageContentType)!!, data)
        bindDuration(viewHolder.containerView?.findViewById<TextView>(R.id.tvStorageContentDuration)!!, data)
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        // Clearing through Glide.with(fragment) targets the same request manager that
        // bindThumbnail loaded with, so a pending load cannot land in the view after it is reused.
        Glide.with(fragment).clear(viewHolder.containerView?.findViewById<View>(R.id.ivStorageContentThumb)!!)
        viewHolder.containerView?.findViewById<ConstraintLayout>(R.id.clStorageContentRoot)!!.setOnClickListener(null)
    }

    private fun bindThumbnail(view: ImageView, media: StorageMedia) {
        Glide.with(fragment).load(media.contentUri).into(view)
    }

    private fun bindClickListener(view: View, media: StorageMedia) {
        view.setOnClickListener {
            // The content URI is passed twice, once as its string form and once as the Uri,
            // together with the MIME type and a fixed "photos" label.
            mediaContentChoiceInteractions.mediaContentChosen(
                StudioMediaContent(
                    media.contentUri.toString(),
                    media.contentUri,
                    media.mimeType,
                    "photos"
                )
            )
        }
    }

    private fun bindDuration(view: TextView, media: StorageMedia) {
        // The text is set even when it will be hidden. For example, a photo with durationMillis 0
        // gets formatted text, but the label is then made invisible.
        view.text = GarlaVelUtils.getDuration(media.durationMillis)
        ViewUtils.setViewVisibility(view, media.durationMillis > 0L)
    }

    private fun bindTypeIcon(view: ImageView, media: StorageMedia) {
        // Video is checked first, so media flagged as both video and GIF shows the video icon.
        val drawable = when {
            media.isVideo -> AppCompatResources.getDrawable(view.context, R.drawable.ic_video)
            media.isGif -> AppCompatResources.getDrawable(view.context, R.drawable.ic_gif)
            else -> null
        }

        // A null drawable clears any badge left from an earlier bind, and the view is then hidden.
        view.setImageDrawable(drawable)
        ViewUtils.setViewVisibility(view, drawable != null)
    }
}
