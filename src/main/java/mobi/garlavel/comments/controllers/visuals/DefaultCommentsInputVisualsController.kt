/*
 * Styles the comment input area: on attach it sets the send icon and the edit field's padding, and
 * colors the input and mention containers by whether the edit field has focus. A focus listener
 * keeps those colors in step until detach removes it. attach must run before any focus change or
 * detach, since both read the lateinit view holder.
 */
package mobi.garlavel.comments.controllers.visuals

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.controllers.CommentsInputViewHolder
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class DefaultCommentsInputVisualsController @Inject constructor(context: Context) {

    /**
     * Kept as a single instance so that detach removes the same listener attach registered.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onFocusChanged(view, hasFocus)
    }

    @ColorInt
    private val unfocusedColor = context.getColor(R.color.deepBlue)

    @ColorInt
    private val focusedColor = context.getColor(R.color.darkBlue)

    private val sendIcon = AppCompatResources.getDrawable(context, R.drawable.ic_send)
    private val endPadding = context.resources.getDimensionPixelSize(R.dimen.default_comment_input_end_padding)
    private val topBottomPadding = context.resources.getDimensionPixelSize(R.dimen.comment_input_top_bottom_padding)

    private lateinit var viewHolder: CommentsInputViewHolder

    private fun onFocusChanged(view: View, focused: Boolean) {
        updateBackground(focused)
    }

    private fun updateBackground(focused: Boolean) {
        // For example, gaining focus switches both containers to darkBlue, and losing it switches
        // them back to deepBlue.
        @ColorInt val color = if (focused) focusedColor else unfocusedColor
        viewHolder.commentInputContainer.setBackgroundColor(color)
        viewHolder.mentionContainer.setBackgroundColor(color)
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder

        viewHolder.addCommentFocusChangedListener(focusChangeListener)
        // Sets the starting colors, because the listener only reacts to later focus changes.
        updateBackground(viewHolder.addCommentEditView.isFocused)

        viewHolder.commentSendButton.setImageDrawable(sendIcon)

        viewHolder.addCommentEditView
            .setPadding(0, topBottomPadding, endPadding, topBottomPadding)
    }

    fun detach() {
        viewHolder.removeCommentFocusChangedListener(focusChangeListener)
    }
}
