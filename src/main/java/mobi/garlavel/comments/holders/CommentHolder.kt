/*
 * Comment row holder that adds a replies counter, a balloon for refreshing replies and a
 * hot-comment icon to the shared comment holder. Its two click handlers pass the bound comment to
 * the replies and update-replies listeners. Those listeners are read from the actions holder on
 * each click, so a listener set or cleared later is still seen.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import mobi.garlavel.R
import mobi.garlavel.comments.binders.comment.CommentBinder
import mobi.garlavel.comments.holders.params.CommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.comments.listeners.CommentRepliesActionListener
import mobi.garlavel.comments.listeners.CommentUpdateRepliesActionListener
import mobi.garlavel.rest.content.Comment

class CommentHolder(
    view: View,
    commentActionsHolder: CommentActionsHolder<Comment>,
    commentProvider: BaseCommentHolder.CommentProvider,
    commentBinder: CommentBinder
) : CommonCommentHolder<CommentHolderParams>(view, commentActionsHolder, commentProvider, commentBinder) {

    /**
     * ButterKnife fills these when the holder is bound, not code in this class; reading them
     * earlier throws.
     */
    @BindView(R.id.repliesContainer)
    lateinit var repliesContainer: View

    @BindView(R.id.repliesTextView)
    lateinit var repliesCounterTextView: TextView

    @BindView(R.id.commentReplies)
    lateinit var repliesIconImageView: ImageView

    @BindView(R.id.comment_baloon_button)
    lateinit var commentBaloonLayout: View

    @BindView(R.id.comment_baloon)
    lateinit var commentBaloonTextView: TextView

    @BindView(R.id.topCommentIcon)
    lateinit var hotCommentIconView: View

    @OnClick(R.id.repliesContainer)
    protected fun onRepliesClick() {
        commentRepliesActionListener?.onRepliesClick(getComment())
    }

    private val commentRepliesActionListener: CommentRepliesActionListener<Comment>?
        get() = getCommentActionsHolder().commentRepliesActionListener

    private val commentUpdateRepliesActionListener: CommentUpdateRepliesActionListener<Comment>?
        get() = getCommentActionsHolder().commentUpdateRepliesActionListener

    /**
     * If no update-replies listener is set, the tap does nothing.
     */
    @OnClick(R.id.comment_baloon_button)
    protected fun onUpdateRepliesBallonClick() {
        commentUpdateRepliesActionListener?.onUpdateRepliesClick(getComment())
    }
}
