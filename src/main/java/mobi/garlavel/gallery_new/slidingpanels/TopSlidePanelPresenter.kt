/*
 * Sets up the shared sliding-panel presenter for the top summary panel. It passes the scroll,
 * page-transform, vertical-swipe and scrollable-child helpers straight to SlidePanelPresenter and
 * adds only a panel name and a view holder.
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
class TopSlidePanelPresenter @Inject constructor(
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
    override val panelName = "Summary"

    /**
     * Wraps the given view in a holder that looks up the panel's views by id.
     */
    override fun createViewHolder(view: View): SlidePanelViewHolder = SummaryViewHolder(view)

    private class SummaryViewHolder(view: View) : NewBaseControllerViewHolder(view), SlidePanelViewHolder {
        // Each getter searches containerView again on every call, with no caching; the !! throws a
        // NullPointerException if the holder has no container view or the id is not found in it.
        override fun dim(): View = containerView?.findViewById<View>(R.id.dim)!!
        override fun recyclerView(): GalleryRecyclerView = containerView?.findViewById<GalleryRecyclerView>(R.id.recycler_view)!!
        override fun scrollableParentLayout(): ScrollableParentLayout = containerView?.findViewById<ScrollableParentLayout>(R.id.topPanelLayout)!!
        override fun slidingUpPanelLayout(): SlidingUpPanelLayout = containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!
    }
}
