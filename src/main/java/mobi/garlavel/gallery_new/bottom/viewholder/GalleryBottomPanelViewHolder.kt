/*
 * Implements the bottom-panel accessors for one layout by looking up each view by id in the
 * container view on every call, with no caching. Every accessor except the background one asserts
 * with !! that both the container and the view exist, so a missing id throws NullPointerException
 * at call time.
 */
package mobi.garlavel.gallery_new.bottom.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class GalleryBottomPanelViewHolder(view : View)
    : NewBaseControllerViewHolder(view),
    BottomPanelViewHolder {

    override fun bottomPanel(): ViewGroup {
        // findViewById searches the container and all its descendants, so the id may sit at any
        // depth in the layout.
        return containerView!!.findViewById<ViewGroup>(R.id.bottomPanel)!!
    }

    override fun bottomPanelLayout(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.bottomPanelLayout)!!
    }

    override fun bottomPanelBackground(): View? {
        // The safe call returns null when either the container is null or the layout has no view
        // with this id, instead of throwing.
        return containerView?.findViewById<View>(R.id.bottomPanelBackground)
    }

    override fun smileButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.gallery_smile_btn)!!
    }

    override fun smileCounter(): TextView {
        return containerView!!.findViewById<TextView>(R.id.gallery_smile_counter)!!
    }

    override fun smileImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.gallery_smile_image)!!
    }

    override fun commentsButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.gallery_comments_btn)!!
    }

    override fun commentsCounter(): TextView {
        return containerView!!.findViewById<TextView>(R.id.gallery_comments_counter)!!
    }

    override fun commentsImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.gallery_comments_image)!!
    }

    override fun activityButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.gallery_activity_btn)!!
    }

    override fun activityText(): TextView {
        // Unlike the gallery_ ids around it, the activity text is found under tvShareText, so
        // renaming that id in the layout breaks this lookup.
        return containerView!!.findViewById<TextView>(R.id.tvShareText)!!
    }

    override fun activityImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.gallery_activity_image)!!
    }

    override fun unsmileButton(): ViewGroup {
        return containerView!!.findViewById<ViewGroup>(R.id.gallery_unsmile_btn)!!
    }

    override fun unsmileImage(): ImageView {
        return containerView!!.findViewById<ImageView>(R.id.gallery_unsmile_image)!!
    }
}
