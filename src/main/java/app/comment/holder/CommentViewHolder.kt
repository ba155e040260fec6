/*
 * Fills a compact comment row: author nick, text, like count, date, reply count, smile state and
 * avatar. The data comes from the comment that commentProvider returns for the adapter position,
 * not from the list item. Views are found lazily. The avatar is loaded with Glide, and the
 * returned target is kept so that unbind can clear that request and remove the row click listener.
 */
package app.comment.holder

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.comment.holder.GenericCommentViewHolder.CommentProvider
import app.comments.CommentListeners
import app.profile.AvatarUrlResolver
import app.comments.commentbinding.CommentBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.gnext.x.R
import common.LazyValue
import format.TextFormatUtils.formatCount
import format.TextFormatUtils.formatDate
import format.TextFormatUtils.formatLikes
import mobi.garlavel.rest.content.Comment
import com.bumptech.glide.request.target.ViewTarget
import model.CommentItemModel
import utils.lazyValue
import adapter.ListItem

class CommentViewHolder(
    private val commentProvider: CommentProvider,
    private val avatarUrlProvider: AvatarUrlResolver,
    view: View,
    commentActionsHolder: CommentListeners<Comment>,
    commentBinder: CommentBinder
) : CommentViewHolderBase(view, commentActionsHolder, commentProvider, commentBinder) {

    /**
     * These fields are declared above the init block, so they are initialized before init reads
     * textView; moving init above them would have it read an uninitialized field.
     */
    private val avatarViewLazy: LazyValue<ImageView> = lazyFindView(R.id.commentAvatar)
    private val textViewLazy: LazyValue<TextView> = lazyFindView(R.id.commentText)
    private val likesCountViewLazy: LazyValue<TextView> = lazyFindView(R.id.textViewCountLikes)
    private val smileViewLazy: LazyValue<ImageView> = lazyFindView(R.id.imageViewSmile)
    private val authorViewLazy: LazyValue<TextView> = lazyFindView(R.id.textViewCommentAuthor)
    private val timeViewLazy: LazyValue<TextView> = lazyFindView(R.id.textViewCommentTime)
    private val repliesCountViewLazy: LazyValue<TextView> = lazyFindView(R.id.textViewsCommentReplies)
    private val repliesIconViewLazy: LazyValue<ImageView> = lazyFindView(R.id.imageViewCommentReplies)

    /**
     * The RequestManager is tied to itemView and is created only the first time an avatar load or
     * clear needs it.
     */
    private val glideRequestsLazy: LazyValue<RequestManager> = lazyValue { Glide.with(itemView) }
    /**
     * Holds the current avatar load so unbind can clear it; it is null before the first bind and
     * after each unbind.
     */
    private var imageRequest: ViewTarget<ImageView, Drawable>? = null

    init {
        // Caps comment text at MAX_LINES (3) lines and cuts any overflow at the end with an
        // ellipsis.
        textView.maxLines = MAX_LINES
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    private val avatarView: ImageView
        get() = avatarViewLazy.value

    private val authorView: TextView
        get() = authorViewLazy.value

    private val textView: TextView
        get() = textViewLazy.value

    private val likesCountView: TextView
        get() = likesCountViewLazy.value

    private val repliesCountView: TextView
        get() = repliesCountViewLazy.value

    private val repliesIconView: ImageView
        get() = repliesIconViewLazy.value

    private val smileView: ImageView
        get() = smileViewLazy.value

    private val glideRequests: RequestManager
        get() = glideRequestsLazy.value

    private val timeView: TextView
        get() = timeViewLazy.value

    /**
     * With 0 replies, both the count and the icon are GONE and the old count text is left as is;
     * with 5, the text becomes formatCount(5) and both are shown.
     */
    private fun bindReplies(comment: Comment) {
        val hasReplies = comment.num.replies > 0
        if (hasReplies) {
            repliesCountView.text = formatCount(comment.num.replies)
        }
        repliesCountView.visibility = if (hasReplies) View.VISIBLE else View.GONE
        repliesIconView.visibility = if (hasReplies) View.VISIBLE else View.GONE
    }

    override fun bind(item: ListItem<CommentItemModel>, position: Int) {
        // The comment is looked up by position, and item is ignored; !! throws if the provider has
        // no comment at this position.
        val comment: Comment = commentProvider.getComment(position)!!
        // The lambda captures this bind's comment, and each rebind replaces it with a new one.
        itemView.setOnClickListener { view -> onItemClick(comment, view) }
        authorView.text = comment.user?.nick
        textView.text = comment.text
        likesCountView.text = formatLikes(comment.num.smiles)
        timeView.text = formatDate(comment.dateInMillis, context)
        bindReplies(comment)
        // The filled smile drawable is shown only when the current user has smiled this comment.
        smileView.setImageDrawable(
            context.getDrawable(if (comment.is_smiled) R.drawable.smile_small_active else R.drawable.smile)
        )
        // The placeholder stays in place until the resolved avatar loads; the target returned by
        // into is stored so unbind can clear it.
        imageRequest = glideRequests.load(avatarUrlProvider.resolveUserAvatar(comment.user))
            .placeholder(R.drawable.profile)
            .into(avatarView)
    }

    override fun unbind() {
        itemView.setOnClickListener(null)
        // Clears the avatar load started in bind and then drops the reference so the next bind
        // starts a new one.
        glideRequests.clear(imageRequest)
        imageRequest = null
    }

    /**
     * A plain tap on the row is reported through onCommentLongClick with the comment captured at
     * bind time; if actionListener is null, nothing happens.
     */
    private fun onItemClick(comment: Comment, view: View) {
        commentActionsHolder.actionListener?.onCommentLongClick(comment)
    }

    companion object {
        private const val MAX_LINES: Int = 3
    }
}
