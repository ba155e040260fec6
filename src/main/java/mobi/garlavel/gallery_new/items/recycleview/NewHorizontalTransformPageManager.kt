package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.gallery.items.recycleview.TransformPageManager
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

/**
 * For the horizontal (paged) feed: while the list scrolls, tells the page transform listeners which
 * page is leaving and how far (0..1) it has moved, and passes the scroll on to the pager scroll
 * listeners.
 */
class NewHorizontalTransformPageManager(
    private val pageTransformNotifier: PageTransformNotifier,
    private val pagerScrollNotifier: NewPagerScrollNotifier
) : TransformPageManager {

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = layoutManager.findFirstVisibleItemPosition()
            val view = layoutManager.findViewByPosition(position) ?: return
            val width = view.width
            if (width == 0) {
                return
            }
            val offset = -layoutManager.getDecoratedLeft(view).toFloat() / width
            pageTransformNotifier.onPageScrollOffsetChanged(position, offset)
            pagerScrollNotifier.onScrolled(Integer.signum(dx), dx, dy)
        }
    }

    override fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun destroy() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
    }
}
