/*
 * Binds a comment row that has a replies area and a balloon button, and sends taps on them to the
 * shared comment listeners. Child views are found lazily and cached, and each lookup throws if the
 * layout lacks its id. bind lets the base class run first and then attaches the click handlers;
 * unbind removes them before the base class tears down, so handlers exist only between the two
 * calls. A tap on the replies container goes to the reply listener and a tap on the balloon button
 * goes to the dislike listener, and either call is skipped when that listener is null.
 */
package app.comment.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.comment.holder.GenericCommentViewHolder.CommentProvider
import app.comments.CommentListeners
import utils.lazyValue
import app.comments.commentbinding.CommentBinder
import com.gnext.x.R
import common.LazyValue
import mobi.garlavel.rest.content.Comment
import model.CommentItemModel
import adapter.ListItem

class CommentRepliesViewHolder(
    view: View,
    commentActionsHolder: CommentListeners<Comment>,
    commentProvider: CommentProvider,
    commentBinder: CommentBinder
) : CommentViewHolderBase(view, commentActionsHolder, commentProvider, commentBinder) {

    /**
     * Each finder runs inside lazyValue, so a missing id fails through the finder's !! when the
     * value is first read, not while the holder is being built.
     */
    private val repliesContainerLazy: LazyValue<View> = lazyValue { findRepliesContainer(view) }
    private val repliesIconLazy: LazyValue<ImageView> = lazyValue { findRepliesIcon(view) }
    private val repliesTextViewLazy: LazyValue<TextView> = lazyValue { findRepliesTextView(view) }
    private val balloonTextLazy: LazyValue<TextView> = lazyValue { findBalloonText(view) }
    private val balloonButtonLazy: LazyValue<View> = lazyValue { findBalloonButton(view) }
    private val topCommentIconLazy: LazyValue<View> = lazyValue { findTopCommentIcon(view) }

    val repliesContainer: View
        get() = repliesContainerLazy.value

    val repliesIcon: ImageView
        get() = repliesIconLazy.value

    val repliesTextView: TextView
        get() = repliesTextViewLazy.value

    val balloonText: TextView
        get() = balloonTextLazy.value

    val balloonButton: View
        get() = balloonButtonLazy.value

    val topCommentIcon: View
        get() = topCommentIconLazy.value

    /**
     * Called from unbind, which runs it before super.unbind, so a recycled row keeps no old
     * handlers.
     */
    private fun clearClickListeners() {
        repliesContainer.setOnClickListener(null)
        balloonButton.setOnClickListener(null)
    }

    private fun setClickListeners() {
        repliesContainer.setOnClickListener { view -> onRepliesClick(view) }
        balloonButton.setOnClickListener { view -> onBalloonClick(view) }
    }

    /**
     * super.bind runs first, so the base class finishes binding the row before any tap can reach
     * the handlers.
     */
    override fun bind(item: ListItem<CommentItemModel>, position: Int) {
        super.bind(item, position)
        setClickListeners()
    }

    override fun unbind() {
        clearClickListeners()
        super.unbind()
    }

    /**
     * If replyListener is null, the tap does nothing.
     */
    private fun onRepliesClick(view: View) {
        commentActionsHolder.replyListener?.onCommentReply(commentItem)
    }

    /**
     * The balloon button reports a dislike, not a reply; if dislikeListener is null, the tap does
     * nothing.
     */
    private fun onBalloonClick(view: View) {
        commentActionsHolder.dislikeListener?.onCommentDislike(commentItem)
    }

    companion object {
        /**
         * Every finder asserts non-null with !!, which throws NullPointerException when the
         * inflated layout has no view with that id.
         */
        private fun findRepliesContainer(itemView: View): View {
            return itemView.findViewById<View>(R.id.repliesContainer)!!
        }

        private fun findRepliesTextView(itemView: View): TextView {
            return itemView.findViewById<TextView>(R.id.repliesTextView)!!
        }

        private fun findRepliesIcon(itemView: View): ImageView {
            return itemView.findViewById<ImageView>(R.id.commentReplies)!!
        }

        private fun findBalloonText(itemView: View): TextView {
            return itemView.findViewById<TextView>(R.id.comment_baloon)!!
        }

        private fun findBalloonButton(itemView: View): View {
            return itemView.findViewById<View>(R.id.comment_baloon_button)!!
        }

        private fun findTopCommentIcon(itemView: View): View {
            return itemView.findViewById<View>(R.id.topCommentIcon)!!
        }
    }
}
