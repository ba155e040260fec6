/*
 * Picks the adapter position treated as the current central item without any snapping, reading
 * positions from whatever RecyclerView was last passed to attachToRecyclerView. A fully visible
 * video or GIF at either end of the list is preferred, and otherwise the centre position from
 * RecyclerViewPositionUtils is used.
 */
package mobi.garlavel.gallery_new.items.recycleview.snap

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class FreeScrollSnapDelegate(
    private val adapterItemDelegate: AdapterItemDelegate,
    private val contentData: GalleryContentData
) : SnapDelegate {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    override fun getCurrentCentralPosition(): Int {
        // Returns NO_POSITION until a RecyclerView that has a layout manager is attached.
        val recyclerView = recyclerView ?: return RecyclerView.NO_POSITION
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val firstVisiblePosition =
            RecyclerViewPositionUtils.findFirstCompletelyVisibleItemPosition(recyclerView)
        val lastVisiblePosition =
            RecyclerViewPositionUtils.findLastCompletelyVisibleItemPosition(recyclerView)

        // For example, with 10 items and item 9 fully visible, item 9 is chosen if it is a video
        // or GIF, and otherwise the centre position is used; when both ends qualify, the first
        // check wins.
        return when {
            firstVisiblePosition == 0 && isVideoOrGif(getContentByPosition(firstVisiblePosition)) -> firstVisiblePosition
            lastVisiblePosition == layoutManager.itemCount - 1 && isVideoOrGif(
                getContentByPosition(lastVisiblePosition)
            ) -> lastVisiblePosition
            else -> RecyclerViewPositionUtils.findCenterPosition(recyclerView)
        }
    }

    /**
     * Yields null when either the content id lookup or the content lookup returns null.
     */
    private fun getContentByPosition(position: Int) =
        adapterItemDelegate.getContentIdByPosition(position)?.let {
            contentData.getContent(it)
        }

    /**
     * Null content counts as neither video nor GIF.
     */
    private fun isVideoOrGif(funny: GarlaVel?): Boolean {
        return funny?.run {
            ContentUtils.isVideo(this) || ContentUtils.isGif(this)
        } ?: false
    }
}
