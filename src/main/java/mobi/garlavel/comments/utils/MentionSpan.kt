package mobi.garlavel.comments.utils

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes

/**
 * Marks a mention of a user in an edited text, in the given text appearance. The user id lets
 * the mention be matched to its user again after the text changes.
 */
class MentionSpan(
    context: Context,
    @StyleRes appearance: Int,
    val userId: String
) : TextAppearanceSpan(context, appearance)
