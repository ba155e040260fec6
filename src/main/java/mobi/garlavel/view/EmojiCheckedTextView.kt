package mobi.garlavel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView

/**
 * A checkable text view for texts that start with an emoji; the platform draws the emoji the font
 * has.
 */
open class EmojiCheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkedTextViewStyle
) : CheckedTextView(context, attrs, defStyleAttr)
