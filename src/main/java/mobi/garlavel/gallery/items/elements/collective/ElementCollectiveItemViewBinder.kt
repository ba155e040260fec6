/*
 * Binds one GarlaVel item into a grid cell: attach wraps the cell view in a BlurThumbHolder whose
 * click listener routes taps back here, bindData records the item, sets the overlay icons and
 * hands the item to that thumb holder, and unbindData and detach clear this state again. The
 * shared currentFunny field lets a tap resolve to whichever item is bound at that moment. attach
 * must run before bindData, or the thumbnail is not bound.
 */
package mobi.garlavel.gallery.items.elements.collective

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.views.recycler.RecyclerOnHolderClickListener

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.grid.BlurThumbHolder
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils

/**
 * Binds one GarlaVel into a collective grid cell; subclasses can change the tap event through
 * trackCollectiveTapped.
 */
open class ElementCollectiveItemViewBinder @Inject constructor(
    context: Context,
    private val eventsTracker: InnerEventsTracker,
    private val interactions: BaseElementCollectiveInteractions,
    private val fragment: Fragment
) : ViewBinder<ElementCollectiveItemViewHolder, GarlaVel> {

    /**
     * Item bound right now; it is null outside bindData..unbindData, so taps in that window do
     * nothing.
     */
    private var currentFunny: GarlaVel? = null
    /**
     * Created in attach and dropped in detach; while it is null, bindData skips the thumbnail.
     */
    private var thumbHolder: BlurThumbHolder<GarlaVel>? = null

    /**
     * Loaded once per binder and reused on every bind; getDrawable may return null, and then the
     * icon view shows no image.
     */
    private val featuredIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.star_featured)
    private val repubShadowIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.repub_small_shadow)
    private val gifIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_gif)
    private val videoIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_video)

    /**
     * Resolves the tap against currentFunny, not the holder passed in; tracking runs before
     * navigation, and with no bound item neither happens.
     */
    private fun onThumbClick(viewHolder: RecyclerView.ViewHolder) = currentFunny?.let {
        trackCollectiveTapped(eventsTracker)
        interactions.goToCollective(it.id)
    }

    private fun bindContentTypeIcon(viewHolder: ElementCollectiveItemViewHolder, funny: GarlaVel) {
        if (shouldShowContentTypeIcon(funny)) {
            // GIF wins: an item that ContentUtils sees as both GIF and video gets gifIcon.
            val icon = if (ContentUtils.isGif(funny.type)) gifIcon else videoIcon
            viewHolder.contentTypeIcon.run {
                setImageDrawable(icon)
                visibility = View.VISIBLE
            }
        } else {
            // Reset is needed because holders are reused and could still show the previous item's
            // icon.
            viewHolder.contentTypeIcon.visibility = View.GONE
        }
    }

    private fun bindPinContent(viewHolder: ElementCollectiveItemViewHolder, funny: GarlaVel) {
        ViewUtils.setViewVisibility(viewHolder.pinContent, funny.is_pinned)
    }

    private fun bindRepubTypeIcon(viewHolder: ElementCollectiveItemViewHolder, funny: GarlaVel) {
        // Order decides the icon: featured with a source shows the repub shadow, featured without
        // a source shows the star, and neither hides it.
        when {
            funny.is_featured && !funny.hasSource() ->
                viewHolder.repubTypeIcon.run {
                    setImageDrawable(featuredIcon)
                    visibility = View.VISIBLE
                }

            funny.hasSource() ->
                viewHolder.repubTypeIcon.run {
                    setImageDrawable(repubShadowIcon)
                    visibility = View.VISIBLE
                }

            else -> viewHolder.repubTypeIcon.visibility = View.GONE
        }
    }

    private fun shouldShowContentTypeIcon(funny: GarlaVel): Boolean {
        return ContentUtils.isGif(funny.type) || ContentUtils.isVideo(funny)
    }

    protected open fun trackCollectiveTapped(innerEventsTracker: InnerEventsTracker) {
        innerEventsTracker.trackIECollectiveTapped()
    }

    /**
     * Every holder click is forwarded to onThumbClick, which reads currentFunny at tap time.
     */
    override fun attach(viewHolder: ElementCollectiveItemViewHolder) {
        thumbHolder = BlurThumbHolder(fragment, viewHolder.view, object : RecyclerOnHolderClickListener {
            override fun onHolderClick(holder: RecyclerView.ViewHolder, view: View) {
                onThumbClick(holder)
            }
        })
    }

    override fun bindData(viewHolder: ElementCollectiveItemViewHolder, data: GarlaVel) {
        currentFunny = data

        // Abused items hide both overlay icons whatever their type, but the pin indicator below
        // still follows is_pinned.
        if (!data.is_abused) {
            bindContentTypeIcon(viewHolder, data)
            bindRepubTypeIcon(viewHolder, data)
        } else {
            viewHolder.contentTypeIcon.visibility = View.GONE
            viewHolder.repubTypeIcon.visibility = View.GONE
        }
        bindPinContent(viewHolder, data)

        // NO_POSITION is passed, so the thumb holder gets no adapter position.
        thumbHolder?.bind(AdapterItem(data), RecyclerView.NO_POSITION)
    }

    /**
     * Only drops the reference and calls no unbind; the thumbnail is released in unbindData.
     */
    override fun detach(viewHolder: ElementCollectiveItemViewHolder) {
        this.thumbHolder = null
    }

    override fun unbindData(viewHolder: ElementCollectiveItemViewHolder) {
        // Cleared first so a late tap cannot navigate to the item that was unbound.
        this.currentFunny = null
        thumbHolder?.unbind()
    }
}
