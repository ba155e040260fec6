/*
 * Reports the description field's trimmed text to onTextChanged, after first removing leading
 * whitespace from the field itself. Text that starts with blanks takes two passes, because setText
 * fires the watcher again and only the clean pass calls back.
 */
package mobi.garlavel.studio.publish.description.holders

import android.text.Editable
import android.view.View
import androidx.emoji.widget.EmojiEditText
import butterknife.BindView
import butterknife.OnTextChanged
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ContentDescriptionViewHolder(itemView: View) : BaseControllerViewHolder(itemView) {

    var onTextChanged: ((String) -> Unit)? = null

    @BindView(R.id.contentDescription)
    lateinit var contentDescription: EmojiEditText

    @OnTextChanged(R.id.contentDescription, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    @Suppress("UNUSED")
    protected fun afterTextChanged(editable: Editable) {
        val sequence: CharSequence = editable.trimStart()
        // Example: "  hi " has length 5 and trimStart gives "hi " (length 3). The field is
        // rewritten and nothing is reported. On the next pass "hi " has equal lengths, so "hi" is
        // reported.
        if (sequence.length != editable.length) {
            contentDescription.setText(sequence)
        } else {
            onTextChanged?.invoke(editable.toString().trim())
        }
    }

    override fun unbind() {
        onTextChanged = null
        super.unbind()
    }
}
