/*
 * Implements the same bottom-panel accessors for a second layout, with its own ids, looking each
 * view up in the container view on every call. Every accessor except the background one asserts
 * with !! on both the container and the found view, so an absent id throws NullPointerException
 * when the accessor is called.
 */
package mobi.garlavel.gallery_new.bottom.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class ItemBottomPanelViewHolder(view : View)
    : NewBaseControllerViewHolder(view),
    BottomPanelViewHolder {

    override fun bottomPanel(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.rlBottomPanel)!!
    }

    override fun bottomPanelLayout(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.flBottomPanelLayout)!!
    }

    override fun bottomPanelBackground(): View? {
        // This layout has no background view, so the accessor returns null without touching the
        // container, and callers of bottomPanelBackground must handle null.
        return null
    }

    override fun smileButton(): ViewGroup {
        // If the view under this id is not a ViewGroup, the typed lookup fails with
        // ClassCastException once the result is used as one.
        return containerView!!.findViewById<ViewGroup>(R.id.rlGallerySmileButton)!!
    }

    override fun smileCounter(): TextView {
        return containerView!!.findViewById<TextView>(R.id.tvGallerySmileCounter)!!
    }

    override fun smileImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.ivGallerySmileImage)!!
    }

    override fun commentsButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.llGalleryCommentsButton)!!
    }

    override fun commentsCounter(): TextView {
        return containerView!!.findViewById<TextView>(R.id.tvGalleryCommentsCounter)!!
    }

    override fun commentsImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.ivGalleryCommentsImage)!!
    }

    override fun activityButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.clGalleryActivityButton)!!
    }

    override fun activityText(): TextView {
        return containerView!!.findViewById<TextView>(R.id.tvGalleryActivityText)!!
    }

    override fun activityImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.ivGalleryActivityImage)!!
    }

    override fun unsmileButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.flGalleryUnsmileBtn)!!
    }

    override fun unsmileImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.ivGalleryUnsmileImage)!!
    }
}
