/*
 * Binds a media preview inside a fragment's view. On attach it reads a content object, a thumbnail
 * Uri and a MIME type from the argument bundle. It then loads the thumbnail into ivPreview with
 * Glide, shows a video or GIF badge in ivContentType, and sends taps on either view to
 * StudioOpenInteractions.goToPreview. The click subscription is registered through addDisposable.
 * Detach clears the Glide request on ivPreview.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.DisplayUtils
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioPublishPreviewPresenter @Inject constructor(
    private val fragment: Fragment,
    private val studioOpenInteractions: StudioOpenInteractions
) : SimpleViewPresenter() {

    /**
     * With no content, no click handlers are attached, so the thumbnail and badge do nothing when
     * tapped.
     */
    private fun bindPreviewClicks(content: StudioMediaContent?) {
        if (content == null) {
            return
        }
        val ivPreviewClicksObservable = getViewHolder().containerView?.findViewById<View>(R.id.ivPreview)!!.clicks()
        val ivContentTypeClicksObservable = getViewHolder().containerView?.findViewById<View>(R.id.ivContentType)!!.clicks()
        // Merging both click streams means a tap on the thumbnail or on the badge opens the same
        // preview for the captured content.
        val disposable = Observable.merge(ivPreviewClicksObservable, ivContentTypeClicksObservable)
            .subscribe {
                studioOpenInteractions.goToPreview(content)
            }
        addDisposable(disposable)
    }

    private fun loadThumbnail(uri: Uri) {
        // Disk and memory caching are both turned off, so each attach decodes the Uri again
        // instead of reusing a cached bitmap. The image is cropped to fill the view first, then
        // its corners are rounded by 3 dp converted to pixels for the current display density.
        Glide.with(fragment)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(DisplayUtils.dpToPx(fragment.requireContext(), 3))
                    )
            )
            .into(getViewHolder().containerView?.findViewById<ImageView>(R.id.ivPreview)!!)
    }

    private fun bindContentType(mimeType: String) {
        // Video is checked before GIF. Any other MIME type yields null, which both clears the
        // badge image and hides the badge view.
        val drawable: Drawable? = when {
            MimeTypeUtils.isVideo(mimeType) -> {
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_video)
            }
            MimeTypeUtils.isGif(mimeType) -> {
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_gif)
            }
            else -> null
        }
        getViewHolder().containerView?.findViewById<ImageView>(R.id.ivContentType)!!.setImageDrawable(drawable)
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.ivContentType), drawable != null)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Only content uses a safe cast and may be null. The thumbnail Uri and MIME type use plain
        // casts, so a missing or mistyped entry throws here before anything is bound.
        val content = args.get(CONTENT_PREVIEW_KEY) as? StudioMediaContent
        val thumbUri = args.get(CONTENT_THUMB_URI_KEY) as Uri
        val mimeType = args.get(CONTENT_MIME_TYPE_KEY) as String
        loadThumbnail(thumbUri)
        bindContentType(mimeType)
        bindPreviewClicks(content)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        // Cancels any pending load and releases the image bound to ivPreview when the view holder
        // detaches.
        Glide.with(fragment).clear(containerView?.findViewById<View>(R.id.ivPreview)!!)
    }

    companion object {
        /**
         * Bundle keys that callers use to build the arguments read in attachInternal.
         */
        const val CONTENT_PREVIEW_KEY = "content_preview_key"
        const val CONTENT_THUMB_URI_KEY = "content_thumb_uri_key"
        const val CONTENT_MIME_TYPE_KEY = "content_mime_type_key"
    }
}
