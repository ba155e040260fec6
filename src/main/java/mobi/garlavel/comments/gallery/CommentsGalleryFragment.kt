/*
 * Gallery screen opened from comments. It reads CommentsGalleryParams from the fragment arguments,
 * passes every feed page load to CommentsGalleryLoader, and cancels that loader when the view is
 * destroyed. When a filtered feed update arrives with direction 0, it moves the pager to the item
 * whose id matches the params' content id before the base class handles the update.
 */
package mobi.garlavel.comments.gallery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

class CommentsGalleryFragment : GalleryFragment() {

    @Inject
    lateinit var commentsGalleryLoader: CommentsGalleryLoader

    /**
     * Parsed from the arguments on every access. A fragment created without params throws on its
     * first load.
     */
    private val params: CommentsGalleryParams
        get() = CommentsGalleryParams.fromBundle(arguments)
            ?: throw IllegalArgumentException("params for CommentsGalleryFragment is null")


    override fun getFromParam() = "attach"

    override fun getTrackingCategory() = "attach"

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = super.getDefaultToolbarDecoration()
        .showTitle(false)
        .navIconRes(R.drawable.arrow_back)
        .customLayoutRes(null)
        .state(ToolbarState.BACK)

    override fun loadFeed(
        prev: String?,
        next: String?,
        limit: Int,
        callback: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>?
    ) {
        commentsGalleryLoader.load(params, prev, next, limit, this, callback)
    }

    private fun selectCommentedContent(direction: Int, feedFiltered: GarlaVelFeed) {
        if (direction != 0) {
            return
        }
        val contentId = params.contentId ?: return
        val items = feedFiltered.content.items
        val position = items.find { it.id == contentId }?.let { items.indexOf(it) }
        // A match at index 0 needs no move. A match at index 3 sets both the pager start position
        // and the central position to 3.
        if (position == null || position == 0 || position == RecyclerView.NO_POSITION) {
            return
        }

        pagerController!!.setTargetStartPosition(position, 0)
        centralPositionHolder.setGalleryCentralPosition(position)
    }

    override fun handleFilteredFeedUpdated(direction: Int, update: GarlaVelFeed) {
        // Runs first so the target position is already set when the base class handles the same
        // update.
        selectCommentedContent(direction, update)
        super.handleFilteredFeedUpdated(direction, update)
    }

    override fun onDestroyView() {
        commentsGalleryLoader.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerScrollController?.setLeftLimitPosition(-1)
    }

    companion object {
        const val PARAMS_KEY = "CommentsGalleryFragment.PARAMS_KEY"
    }
}
