package mobi.garlavel.view

import android.text.Editable

/**
 * Told after the text of an [EmojiconEditTextEx] has changed.
 */
interface OnTextChangedListener {
    fun onTextChanged(s: Editable)
}
