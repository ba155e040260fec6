/*
 * Keeps the reply target held by CommentsManager in step with the opened thread, edit mode and the
 * reply bar's close button, and mirrors that target in the input's reply preview. Three observers
 * built once in init are registered with observeForever in attach and removed in detach; they are
 * not tied to a lifecycle, so detach must be called. Replying and editing exclude each other:
 * choosing a comment to edit clears the reply, and startReplying clears edit mode first.
 */
package mobi.garlavel.comments.controllers

import android.content.Context
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

@FragmentScope
class CommentReplyingController @Inject constructor(
        context: Context,
        private val commentsManager: CommentsManager,
        private val keyboardController: KeyboardController
) {

    private val replyPlaceholder: String = context.getString(R.string.comments_answer_create_placeholder)

    /**
     * Kept as fields so detach can remove the same instances that attach registered.
     */
    private val replyObserver: Observer<Comment?>
    private val editObserver: Observer<Comment?>
    private val openedObserver: Observer<Comment?>
    private lateinit var viewHolder: CommentsInputViewHolder

    init {
        replyObserver = Observer<Comment?> { item -> showReplyPreview(item) }
        editObserver = Observer<Comment?> { item -> onCommentToEditChanged(item) }
        openedObserver = object : Observer<Comment?> {

            // Remembers the previously opened comment so a null update knows which thread was
            // closed; the observer instance is reused, so this value survives detach and attach.
            private var lastComment: Comment? = null

            override fun onChanged(comment: Comment?) {
                // Repeated equal values are ignored, so LiveData re-delivering the current value
                // on attach does not restart replying.
                if (lastComment == comment) {
                    return
                }
                if (comment == null) {
                    onOpenedCommentCleared(lastComment)
                } else {
                    onOpenedCommentChanged(comment)
                }
                lastComment = comment
            }
        }
    }

    private fun onCommentToEditChanged(comment: Comment?) {
        if (comment != null) {
            stopReplying()
        }
    }

    private fun onCloseReplyClick() {
        keyboardController.hideKeyboard(viewHolder.addCommentEditView)

        val openedComment = commentsManager.openedComment
        val commentToReply = commentsManager.commentToReply

        // Example: the target is reply R inside opened thread A, and closing the bar makes A the
        // target again. With no opened thread, or with a top-level target, replying stops.
        if (openedComment == null || commentToReply != null && !commentToReply.is_reply) {
            stopReplying()
        } else {
            startReplying(openedComment)
        }
    }

    private fun onOpenedCommentCleared(comment: Comment?) {
        val commentToReply = commentsManager.commentToReply ?: return
        // The closed comment itself was the target; the ids must be non-null to count as a match.
        if (commentToReply.id != null && commentToReply.id == comment?.id) {
            stopReplying()
        } else {
            val parentCommId = commentToReply.parent_comm_id
            // A target whose parent is the closed comment, or matches its root or parent, belongs
            // to that thread and is dropped; any other target is kept.
            if (parentCommId != null && (parentCommId == comment?.root_comm_id
                            || parentCommId == comment?.parent_comm_id
                            || parentCommId == comment?.id)) {
                stopReplying()
            }
        }
    }

    private fun onOpenedCommentChanged(comment: Comment?) {
        if (comment != null) {
            startReplying(comment)
        }
    }

    private fun showReplyPreview(item: Comment?) {
        ViewUtils.setViewVisibility(viewHolder.replyContainer, item != null)
        // The text is null when the target has no user or nick.
        viewHolder.replyCommentText.text = item?.user?.nick?.let { nick ->
            String.format(replyPlaceholder, nick)
        }
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder.apply {
            setOnReplyClosed(this@CommentReplyingController::onCloseReplyClick)
        }
        commentsManager.run {
            openedCommentData.observeForever(openedObserver)
            commentToEditData.observeForever(editObserver)
            commentToReplyData.observeForever(replyObserver)
        }
    }

    fun detach() {
        commentsManager.run {
            commentToReplyData.removeObserver(replyObserver)
            commentToEditData.removeObserver(editObserver)
            openedCommentData.removeObserver(openedObserver)
        }
    }

    fun onReplyPosted(parentComment: Comment) {
        // The target falls back to the opened comment only after a reply to a reply; other posts
        // leave it as set.
        if (parentComment.is_reply) {
            commentsManager.openedComment?.apply {
                startReplying(this)
            }
        }
    }

    fun startReplying(comment: Comment) {
        if (commentsManager.commentToEdit != null) {
            // Leaves edit mode before setting the target, keeping the two states exclusive.
            commentsManager.setCommentToEdit(null, true)
        }

        commentsManager.commentToReply = comment
    }

    fun stopReplying() {
        commentsManager.commentToReply = null
    }
}
