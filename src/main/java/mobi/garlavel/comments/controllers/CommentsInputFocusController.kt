/*
 * Keeps the comment input's focus, the soft keyboard and the send button in step. attach must run
 * before anything that touches viewHolder, since that lateinit is only set there; attach registers
 * a focus listener on the holder, and onAppearedChanged adds or removes a keyboard listener.
 * Gaining focus opens the keyboard if it is closed, while the keyboard opening or closing only
 * moves focus in or out, so the two paths do not trigger each other endlessly. Every focus change
 * and every write to areCommentsWelcome recomputes the send button's visibility.
 */
package mobi.garlavel.comments.controllers

import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import kotlin.properties.Delegates
import mobi.garlavel.KeyboardController
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class CommentsInputFocusController @Inject constructor(
    private val keyboardController: KeyboardController,
    private val commentsManager: CommentsManager,
) {

    private lateinit var viewHolder: CommentsInputViewHolder

    /**
     * The observer fires on every assignment, even with an unchanged value, and reads viewHolder,
     * so this must not be set before attach.
     */
    var areCommentsWelcome: Boolean by Delegates.observable(false) { _, _, _ ->
        updateSendButton()
    }

    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onFocusChange(view, hasFocus)
    }

    private val keyboardListener = KeyboardController.IKeyboardListener { isOpened, isFloating, _, _ ->
        onKeyboardStateChanged(isOpened, isFloating)
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        updateSendButton()
        // Example: tapping the field with the keyboard closed shows it; when focus came from
        // onKeyboardStateChanged the keyboard is already open, so showKeyboard is not called
        // again.
        if (hasFocus && !keyboardController.isKeyboardOpened) {
            keyboardController.showKeyboard(viewHolder.addCommentEditView)
        }
    }

    // The send button is shown only when comments are allowed and there is text or an attachment
    private fun updateSendButton() {
        // When comments are not welcome the field is disabled and the button hidden, whatever text
        // or attachment exists.
        viewHolder.addCommentEditView.isEnabled = areCommentsWelcome
        ViewUtils.setViewVisibility(viewHolder.commentSendButton, areCommentsWelcome && (viewHolder.addCommentEditView.text?.isNotEmpty() == true || commentsManager.attachmentContent != null))
    }

    /**
     * isFloating is ignored; only open versus closed matters.
     */
    private fun onKeyboardStateChanged(isOpened: Boolean, isFloating: Boolean) {
        if (isOpened) {
            focusInput(shouldShowKeyboard = false)
        } else {
            unfocusInput(shouldHideKeyboard = false)
        }
    }

    fun attach(viewHolder: CommentsInputViewHolder) {
        this.viewHolder = viewHolder
        this.viewHolder.addCommentFocusChangedListener(focusChangeListener)
        // If the field held focus, clearing it now that the listener is registered runs
        // onFocusChange with false once, refreshing the send button.
        this.viewHolder.addCommentEditView.clearFocus()
    }

    fun detach() {
        // The keyboard listener is not touched here; onAppearedChanged(false) removes it.
        viewHolder.removeCommentFocusChangedListener(focusChangeListener)
    }

    fun focusInput(shouldShowKeyboard: Boolean) {
        viewHolder.addCommentEditView.requestFocus()

        if (shouldShowKeyboard) {
            keyboardController.showKeyboard(viewHolder.addCommentEditView)
        }
    }

    /**
     * Reads the button's enabled state, which is separate from the visibility that
     * updateSendButton sets.
     */
    fun isCommentSendingEnabled() = viewHolder.commentSendButton.isEnabled

    fun setCommentSendingEnabled(enabled: Boolean) {
        viewHolder.commentSendButton.isEnabled = enabled
    }

    fun onAppearedChanged(isAppeared: Boolean) {
        if (isAppeared) {
            keyboardController.addListener(keyboardListener)
        } else {
            keyboardController.removeListener(keyboardListener)
        }
    }

    fun unfocusInput(shouldHideKeyboard: Boolean) {
        if (shouldHideKeyboard) {
            keyboardController.hideKeyboard(viewHolder.addCommentEditView)
        }
        viewHolder.addCommentEditView.clearFocus()
    }
}
