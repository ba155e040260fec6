/*
 * Keeps the edit field and the manager's text in sync both ways and limits input length. Typing
 * runs mention handling and stores the text in the manager. When the manager's text changes, the
 * field is rewritten with the listener detached, so nothing echoes back. An input filter trims
 * insertions that go over 300 characters, after discounting link weights and mention nickname
 * lengths.
 */
package mobi.garlavel.comments.controllers

import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.Observer
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.LinkifyUtils
import mobi.garlavel.view.OnTextChangedListener
import javax.inject.Inject

@FragmentScope
public class CommentTextController @Inject constructor(
	private val mentionsController: CommentMentionsController,
	private val commentsManager: CommentsManager
) {

	private val textChangedListener = object : OnTextChangedListener {

		override fun onTextChanged(s: Editable) {
			// Any edit made while this runs re-enters the listener, and the flag makes that nested
			// call return early.
			if (isUpdating) {
				return
			}
			isUpdating = true
			mentionsController.handleTextChanges(s)
			commentsManager.text = s.toString()
			isUpdating = false
		}

		private var isUpdating: Boolean = false
	}

	private lateinit var inputViewHolder: CommentsInputViewHolder

	private val textObserver = Observer<String?> { text: String? -> onTextDataChanged(text) }

	private fun onTextDataChanged(text: String?) {
		if (text == null) {
			// Null is treated as empty text and skips the equality check.
			updateEditText("", true)
		} else {
			updateEditText(text, false)
		}
	}

	private fun updateEditText(text: String, force: Boolean) {
		if (!force && TextUtils.equals(text, inputViewHolder.addCommentEditView.text)) {
			return
		}

		val editText = inputViewHolder.addCommentEditView
		// Nothing needs clearing when both are empty, even when forced.
		if (text.isEmpty() && editText.text.isEmpty()) {
			return
		}

		// The listener is removed so that replacing the text does not run mention handling or
		// write back to the manager.
		editText.removeOnTextChangeListener(textChangedListener)
		editText.text.delete(0, editText.length())
		editText.setText(text)

		if (text.isNotEmpty()) {
			// setText with a String leaves no spans, so mention spans are reapplied from the
			// manager's mentions.
			commentsManager.mentions?.let {
				LinkifyUtils.setMentionSpannable(
					editText.getContext(),
					editText.text,
					it
				)
			}
		}

		Selection.setSelection(editText.text, text.length)
		editText.addOnTextChangeListener(textChangedListener)
	}

	public fun addAt() {
		val text = inputViewHolder.addCommentEditView.text
		val selectionEnd = Selection.getSelectionEnd(text)
		// After "hi" this inserts " @", while after "hi " or at position 0 it inserts "@", so the
		// @ always starts a word.
		if (selectionEnd != 0 && !text[selectionEnd - 1].isWhitespace()) {
			text.insert(selectionEnd, " @")
		} else {
			text.insert(selectionEnd, "@")
		}
	}


	public fun attach(holder: CommentsInputViewHolder) {
		inputViewHolder = holder

		mentionsController.attach(holder)

		commentsManager.textData.observeForever(textObserver)

		val editText = inputViewHolder.addCommentEditView
		// This replaces any existing filters with this single filter.
		editText.filters = arrayOf<InputFilter>(CommentInputFilter(commentsManager))
		editText.addOnTextChangeListener(textChangedListener)
	}

	public fun detach() {
		mentionsController.detach()
		inputViewHolder.addCommentEditView.removeOnTextChangeListener(textChangedListener)
		commentsManager.textData.removeObserver(textObserver)
	}

	private class CommentInputFilter(private val commentsManager: CommentsManager) : InputFilter {

		// Links and mentions do not count towards the character limit
		override fun filter(
			source: CharSequence,
			start: Int,
			end: Int,
			dest: Spanned,
			dstart: Int,
			dend: Int
		): CharSequence? {
			val newText: String
					= "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
			val newTextLength = newText.length

			val limit = 300
			// Results of up to 300 raw characters pass unchanged, and returning null keeps the
			// source.
			if (newTextLength <= limit) {
				return null
			}

			val urlsWeight = LinkifyUtils.getContentLinksLength(newText, 10)
			val profileLinksWeight = LinkifyUtils.getProfileLinksLength(newText, 3)

			// This sums the nickname lengths of all current mentions, and gives zero when there
			// are none.
			var mentionsWeight = commentsManager.mentions?.joinToString("") { it.user.nick }?.length ?: 0

			val calcWeight = urlsWeight + profileLinksWeight + mentionsWeight
			val realLength = newText.length - calcWeight

			// Example: a 320-character result with a weight of 15 has a real length of 305, so 5
			// characters are cut from the end of the insertion. An insertion shorter than the
			// excess is dropped entirely.
			val amountToRemove = realLength - limit
			if (amountToRemove > 0) {
				return source.subSequence(start, maxOf(start, end - amountToRemove))
			}

			return null
		}
	}
}
