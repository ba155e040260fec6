/*
 * Lists the current user's commented content, with a MyCommentHolder for each row. The holder gets
 * its comments back through getComment, which reads the feed held by the base adapter. Binding
 * hands each holder fresh default params, and recycling unbinds it. Item ids are plain positions.
 */
package mobi.garlavel.comments.adapters

import android.view.View
import androidx.fragment.app.Fragment
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.MyCommentHolder
import mobi.garlavel.comments.holders.params.MyCommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.gallery.common.AbstractFeedAdapter
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.util.CommentUtils

class MyCommentsAdapter(fragment: Fragment, layout: Int, myCommentBinder: MyCommentBinder, private val actionsHolder:
CommentActionsHolder<MyCommented.CommentedContent>) : AbstractFeedAdapter<MyCommented.CommentedContent, MyCommented>(fragment, layout, null),
    BaseCommentHolder.CommentProvider {

    init {
        // Stable ids are on, but getItemId returns the position. An item that shifts therefore
        // gets a new id.
        setHasStableIds(true)
    }

    /**
     * Set in the later init block. Kotlin runs initializers in order, so it is assigned before any
     * holder is created after construction.
     */
    private val commentBinder: MyCommentBinder

    override fun createViewHolder(itemView: View, viewType: Int): RecyclerViewBaseHolder<AdapterItem> {
        return MyCommentHolder(itemView, actionsHolder, this, commentBinder) as RecyclerViewBaseHolder<AdapterItem>
    }

    override fun onBindItemViewHolder(holder: RecyclerViewBaseHolder<AdapterItem>, position: Int) {
        (holder as MyCommentHolder).bind(GenericAdapterItem(MyCommentHolderParams()), position)
    }

    override fun onItemViewRecycled(holder: RecyclerViewBaseHolder<AdapterItem>?) {
        val commentHolder = holder as MyCommentHolder?
        commentHolder!!.unbind()
    }

    fun findComment(comment: Comment): Int {
        val commentId = comment.id
        // The lookup matches by id only, through CommentUtils.
        val items = feed.getComments().items as List<Comment>
        return CommentUtils.findComment(commentId, items)
    }

    public override fun <T : Comment> getComment(position: Int): T {
        return feed.getComments().items.get(position) as T
    }

    public override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    init {
        this.commentBinder = myCommentBinder
    }
}
