package mobi.garlavel.gallery_new.items.controllers.thumb

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState
import mobi.garlavel.gallery.items.controllers.thumb.ThumbStatus
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecorator
import mobi.garlavel.rest.content.GarlaVel

/**
 * The thumb (preview) of one gallery item: loads the content's thumbnail into the item's thumb
 * view while the content itself loads, and tells its listeners how the thumb stands.
 */
class NewThumbViewController @Inject constructor() {

    interface ThumbEventListener {
        fun onThumbStateChanged(state: ImmutableThumbState)
    }

    private val listeners = CopyOnWriteArrayList<ThumbEventListener>()
    private var thumbView: ImageView? = null
    private var decorator: NewThumbDecorator? = null

    var state: ImmutableThumbState = ImmutableThumbState.UNDEFINED
        private set

    fun addThumbStateListener(listener: ThumbEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeThumbStateListener(listener: ThumbEventListener) {
        listeners.remove(listener)
    }

    fun attach(view: View, content: GarlaVel, decorator: NewThumbDecorator) {
        this.decorator = decorator
        val thumb: ImageView? = view.findViewById(R.id.thumb)
        thumbView = thumb
        val url = content.proportionalThumbUrl ?: content.getThumbUrl(false)
        if (thumb == null || url == null) {
            updateState(ThumbStatus.NOT_LOADED, shouldShowThumb = false, needToBlur = decorator.needToBlur)
            return
        }
        decorator.attach(thumb, content)
        thumb.setBackgroundColor(content.thumbPlaceholderColor)
        thumb.visibility = View.VISIBLE
        updateState(ThumbStatus.LOADING, shouldShowThumb = true, needToBlur = decorator.needToBlur)
        Glide.with(thumb)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    if (thumbView === thumb) {
                        updateState(ThumbStatus.NOT_LOADED, state.shouldShowThumb, state.needToBlur)
                    }
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (thumbView === thumb) {
                        updateState(ThumbStatus.SHOWN, state.shouldShowThumb, state.needToBlur)
                    }
                    return false
                }
            })
            .into(thumb)
    }

    /**
     * Shows the thumb over the content (e.g. while a video is stopped) or hides it.
     */
    fun needToShowThumb(show: Boolean) {
        thumbView?.visibility = if (show) View.VISIBLE else View.GONE
        if (state.shouldShowThumb != show) {
            updateState(state.status, show, state.needToBlur)
        }
    }

    fun detach() {
        thumbView?.let { Glide.with(it).clear(it) }
        decorator?.detach()
        decorator = null
        thumbView = null
        state = ImmutableThumbState.UNDEFINED
    }

    private fun updateState(status: ThumbStatus, shouldShowThumb: Boolean, needToBlur: Boolean) {
        val newState = ImmutableThumbState(status, shouldShowThumb, needToBlur)
        if (newState == state) {
            return
        }
        state = newState
        listeners.forEach { it.onThumbStateChanged(newState) }
    }
}
