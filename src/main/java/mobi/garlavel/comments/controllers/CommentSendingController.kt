/*
 * Turns the comment input into a send request. A send tap or the keyboard's send action first
 * checks that the fragment has appeared and the user is logged in. It then trims the text, shifts
 * mention positions by the trimmed leading whitespace, and passes the result to the handler as an
 * edit, a reply or a new comment. The send button is re-checked on each text change and each
 * attachment change. attach must run before anything else, and a handler must be set before a
 * send.
 */
package mobi.garlavel.comments.controllers

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.social.auth.AuthScreenManager
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

@FragmentScope
public class CommentSendingController @Inject constructor(
	private val fragment: Fragment,
	private val commentsManager: CommentsManager,
	private val keyboardController: KeyboardController,
	private val authScreenManager: AuthScreenManager,
	private val authSessionManager: AuthSessionManager
) {

	/**
	 * Kept as a field so that detach removes the same instance that attach registered with
	 * observeForever.
	 */
	private val attachmentObserver = Observer<Any?> { onAttachmentChanged(it) }

	private lateinit var inputViewHolder: CommentsInputViewHolder

	private var sendingHandler: CommentsSendingHandler? = null

	private fun onAttachmentChanged(attachment: Any?) {
		// Uses the manager's stored text, since a change of attachment alone can show or hide the
		// button.
		updateSendButtonVisibility(commentsManager.text)
	}

	// Each mention becomes "userId:start:end", positions shifted by the trimmed leading whitespace
	private fun buildMentionsString(offset: Int): String? {
		val mentions = commentsManager.mentions
		return if (mentions != null && mentions.isNotEmpty()) {
			// Example: with an offset of 2, a mention from 5 to 10 becomes "id:3:7", because 1 is
			// subtracted so that the end is inclusive. Entries are joined by ";", and null or
			// empty mentions give null.
			mentions.joinToString(";") {
				"${it.user.id}:${it.start - offset}:${it.end - 1 - offset}"
			}
		} else null
	}

	private fun submitComment(text: String?, attachmentId: String?, mentionsString: String?) {
		// Edit takes priority over reply, and a new comment is sent only when neither is set; each
		// branch dereferences the handler with !!.
		val commentToEdit = commentsManager.commentToEdit
		if (commentToEdit != null) {
			sendingHandler!!.editComment(commentToEdit, text, attachmentId, mentionsString)
			return
		}
		val commentToReply = commentsManager.commentToReply
		if (commentToReply != null) {
			sendingHandler!!.addReplyToComment(commentToReply, text, attachmentId, mentionsString)
			return
		}

		sendingHandler!!.addComment(text, attachmentId, mentionsString)
	}

	private fun sendComment(view: View) {
		// Sends are ignored until the fragment has appeared, and the cast throws for any fragment
		// that is not a BaseFragment.
		if (!(fragment as BaseFragment).isAppeared) {
			return
		}
		// The keyboard is hidden before the login check, so it also closes when the auth screen
		// opens instead.
		keyboardController.hideKeyboard(view)
		if (!authSessionManager.isUserLoggedIn) {
			authScreenManager.showAuthScreen(fragment.requireActivity(), "add_comment")
			return
		}

		val commentText = commentsManager.text.orEmpty()
		// This count is taken before trimming so that mention offsets can be shifted: "  hi @bob"
		// has length 9, its trimmed form has length 7, and the count is 2.
		val leftWhiteSpace = commentText.length - commentText.trimStart().length
		val commentAttachment = commentsManager.attachmentContent
		val trimmedCommentText = commentText.trim()
		// Text that is empty after trimming, with no attachment, shows an error note instead of
		// sending; whitespace-only text with an attachment is sent as an empty string.
		if (TextUtils.isEmpty(trimmedCommentText) && commentAttachment == null) {
			NoteController.snacks().showNotification(fragment.requireView(), R.string.comments_wrong_text_error_android)
		} else {
			submitComment(trimmedCommentText, commentAttachment?.id, buildMentionsString(leftWhiteSpace))
		}
	}

	private fun updateSendButtonVisibility(text: CharSequence?) {
		ViewUtils.setVisibility(
			inputViewHolder.commentSendButton,
			!(TextUtils.isEmpty(text) && commentsManager.attachmentContent == null)
		)
	}

	public fun attach(holder: CommentsInputViewHolder) {
		inputViewHolder = holder
		inputViewHolder.setOnSendComment { sendComment(it) }
		inputViewHolder.setOnIMEActionClicked { view, actionId ->
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				sendComment(view)
				true
			} else {
				false
			}
		}

		inputViewHolder.setOnTextChanged {
			updateSendButtonVisibility(it)
		}

		// observeForever is not bound to a lifecycle, so the observer stays registered until
		// detach runs.
		commentsManager.attachmentContentData.observeForever(attachmentObserver)
	}

	public fun detach() {
		commentsManager.attachmentContentData.removeObserver(attachmentObserver)
		sendingHandler = null
	}

	public fun setCommentsSendingHandler(handler: CommentsSendingHandler) {
		sendingHandler = handler
	}

	public interface CommentsSendingHandler {
		public fun addComment(text: String?, attachmentId: String?, userMentions: String?)

		public fun addReplyToComment(commentToReply: Comment, text: String?, attachmentId: String?, userMentions: String?)

		public fun editComment(comment: Comment, text: String?, attachmentId: String?, userMentions: String?)
	}
}
