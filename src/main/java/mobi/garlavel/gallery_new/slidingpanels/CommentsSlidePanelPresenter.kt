/*
 * Binds the generic sliding-panel behaviour to the comments layout. The base presenter supplies
 * all state handling; this subclass only names the panel for logging and supplies a view holder
 * that finds the dim view, comment list, scroll parent and sliding layout by id.
 */
package mobi.garlavel.gallery_new.slidingpanels

import android.view.View

import androidx.appcompat.widget.GalleryRecyclerView

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryVerticalSwipesCriterion
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.view.sliding.GalleryScrollableChildViewHelper
import mobi.garlavel.view.sliding.ScrollableParentLayout

@GalleryScope
class CommentsSlidePanelPresenter @Inject constructor(
    pagerScrollNotifier: NewPagerScrollNotifier,
    pageTransformNotifier: PageTransformNotifier,
    galleryVerticalSwipesCriterion: GalleryVerticalSwipesCriterion,
    scrollableChildViewHelper: GalleryScrollableChildViewHelper
) : SlidePanelPresenter(
    pagerScrollNotifier,
    pageTransformNotifier,
    galleryVerticalSwipesCriterion,
    scrollableChildViewHelper
) {

    /**
     * Used as the prefix of the state-change log lines.
     */
    override val panelName = "Comments"

    override fun createViewHolder(view: View): SlidePanelViewHolder {
        return CommentsViewHolder(view)
    }

    private class CommentsViewHolder(view: View) : NewBaseControllerViewHolder(view), SlidePanelViewHolder {
        /**
         * Each accessor looks the view up again in containerView on every call; the layout must be
         * attached and contain the id, or the non-null assertion throws.
         */
        override fun dim(): View = containerView?.findViewById<View>(R.id.dim)!!

        override fun recyclerView(): GalleryRecyclerView =
            containerView?.findViewById<GalleryRecyclerView>(R.id.recycler_view)!!

        override fun scrollableParentLayout(): ScrollableParentLayout =
            containerView?.findViewById<ScrollableParentLayout>(R.id.commentsLayout)!!

        override fun slidingUpPanelLayout(): SlidingUpPanelLayout =
            containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayoutUp)!!
    }
}
