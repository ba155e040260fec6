/*
 * Shows the trending comments from the gallery's extra elements in a titled horizontal list.
 * attach binds the header title, reads the comments stored under trending_comments in the items
 * data and wraps them in an inner adapter. That adapter uses the regular comment holders with a
 * trending-specific binder. A tap records an event and opens a mono gallery for that comment
 * through the navigation proxy.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.holders.params.CommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.comments.listeners.CommentActionsListener
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewHolder
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.Comment

/**
 * The trending comments of the feed, bound as comments; a tap opens the comment's post.
 */
class ElementsTrendingCommentsViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val elementWithListViewBinder: ElementWithListViewBinder,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val galleryItemsProvider: GalleryItemsProvider,
    private val commentBinder: TrendingCommentsCommentBinder,
    private val navigationControllerProxy: NavigationControllerProxy,
    private val innerEventsTracker: InnerEventsTracker
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var viewHolder: ElementWithListViewHolder? = null

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        val holder = ElementWithListViewHolder(view)
        viewHolder = holder
        elementWithListViewBinder.attach(holder)
        elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, R.string.element_trending_comments_title) }
        // If there is no extra element under that key, or it has no comments, the list is simply
        // empty. The comments are read once per attach, so later changes to the items data show
        // only after the next attach.
        val comments = ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, "trending_comments")?.comments.orEmpty()
        setupList(holder, CommentsAdapter(comments))
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.headeredListSwipeToContinue))
    }

    override fun detach() {

        // Release is skipped if attach never ran. viewHolder is cleared so that a repeated detach
        // does nothing here.
        viewHolder?.let {
            elementWithListViewBinder.detach(it)
            it.unbind()
        }
        viewHolder = null
        super.detach()
    }

    private fun setupList(holder: ElementWithListViewHolder, adapter: RecyclerView.Adapter<*>) {
        elementWithListViewBinder.setupList(holder) { list ->
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }

    private fun openComment(comment: Comment) {
        innerEventsTracker.trackTrendingCommentsTapped()
        // The mono gallery receives the comment's cid and id. The intent is handed to the
        // navigation proxy rather than started directly.
        navigationControllerProxy.processStartIntent(Navigator.navigateToMonoGallery(activity, MonoGalleryIntentInfo(comment.cid, comment.id)))
    }

    private inner class CommentsAdapter(private val comments: List<Comment>) :
        RecyclerView.Adapter<CommentHolder>(), BaseCommentHolder.CommentProvider {

        /**
         * One actions holder is shared by every comment holder this adapter creates, so each item
         * click routes to the controller's openComment.
         */
        private val actionsHolder = CommentActionsHolder<Comment>().apply {
            commentActionsListener = object : CommentActionsListener<Comment> {
                override fun onItemClick(comment: Comment) = openComment(comment)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.new_comments_item, parent, false)
            // The adapter passes itself as the CommentProvider, so holders fetch their comment
            // through getComment.
            return CommentHolder(view, actionsHolder, this, commentBinder)
        }

        override fun onBindViewHolder(holder: CommentHolder, position: Int) {
            // The params object carries no comment. The holder fetches its data by position
            // through getComment, so the position must index into comments.
            holder.bind(GenericAdapterItem(CommentHolderParams()), position)
        }

        override fun onViewRecycled(holder: CommentHolder) {
            // Unbinding on recycle releases what the holder bound before it is reused for another
            // position.
            holder.unbind()
        }

        override fun getItemCount(): Int = comments.size

        @Suppress("UNCHECKED_CAST")
        override fun <T : Comment> getComment(position: Int): T? = comments[position] as T
    }
}
