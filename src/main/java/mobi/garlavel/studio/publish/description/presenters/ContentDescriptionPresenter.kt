/*
 * Drives the editable description field. attach fills the field from the view model's current
 * description, focuses it, forces the keyboard open and forwards each text change to
 * viewModel.setDescription. The nested filter keeps leading whitespace out of the field. detach
 * reads the lateinit holder, so attach must run first.
 */
package mobi.garlavel.studio.publish.description.presenters

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import mobi.garlavel.KeyboardController
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.publish.description.holders.ContentDescriptionViewHolder
import mobi.garlavel.util.viewholder.safeUnbind
import javax.inject.Inject

class ContentDescriptionPresenter
@Inject constructor(
    private val viewModel: ContentDescriptionViewModel,
    private val keyboardController: KeyboardController,
) : Presenter {

    private lateinit var viewHolder: ContentDescriptionViewHolder

    private fun onTextChanged(text: String) {
        viewModel.setDescription(text)
    }

    override fun attach(view: View, args: Bundle) {
        viewHolder = ContentDescriptionViewHolder(view).apply {
            // Appending with += keeps filters already on the field instead of replacing them.
            contentDescription.filters += TrimLeadingSpaceFilter()
            contentDescription.setText(viewModel.descriptionData.value)
            contentDescription.requestFocus()
            onTextChanged = this@ContentDescriptionPresenter::onTextChanged
        }
        keyboardController.showKeyboard(viewHolder.contentDescription, InputMethodManager.SHOW_FORCED)
    }

    override fun detach() {
        viewHolder.safeUnbind()
    }


    //Leading whitespace is dropped from text inserted at the beginning of the field
    private class TrimLeadingSpaceFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // dstart is the insertion point, so an empty prefix means text lands at index 0:
            // pasting "  hi" into an empty field yields "hi". Returning null accepts the source
            // unchanged, so a space typed after "a" is kept.
            return if (dest.subSequence(0, dstart).isEmpty()) source.trimStart() else null
        }
    }

}
