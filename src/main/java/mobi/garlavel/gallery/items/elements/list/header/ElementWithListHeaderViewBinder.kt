/*
 * Writes header text and visibility into the title and description TextViews of a header holder.
 * Attach and detach do nothing, so the binder keeps no state between calls. Each text setter comes
 * in two forms: one takes a string resource id resolved by TextView.setText(int), and one takes a
 * CharSequence assigned directly.
 */
package mobi.garlavel.gallery.items.elements.list.header

import androidx.annotation.StringRes

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder

class ElementWithListHeaderViewBinder @Inject constructor() : ViewBinder<ElementWithListHeaderViewHolder, Unit> {

    override fun attach(viewHolder: ElementWithListHeaderViewHolder) {
        // Empty
    }

    override fun detach(viewHolder: ElementWithListHeaderViewHolder) {
        // Empty
    }

    /**
     * text must be a valid string resource id; an unknown id makes the TextView throw
     * Resources.NotFoundException.
     */
    fun bindTitle(viewHolder: ElementWithListHeaderViewHolder, @StringRes text: Int) {
        viewHolder.headeredListTitle.setText(text)
    }

    /**
     * A null text leaves the title showing empty text.
     */
    fun bindTitle(viewHolder: ElementWithListHeaderViewHolder, text: CharSequence?) {
        viewHolder.headeredListTitle.text = text
    }

    fun bindDescription(viewHolder: ElementWithListHeaderViewHolder, @StringRes text: Int) {
        viewHolder.headeredListDescription.setText(text)
    }

    fun bindDescription(viewHolder: ElementWithListHeaderViewHolder, text: CharSequence?) {
        viewHolder.headeredListDescription.text = text
    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE; GONE also frees the title's space in the
     * layout.
     */
    fun setTitleVisibility(viewHolder: ElementWithListHeaderViewHolder, visibility: Int) {
        viewHolder.headeredListTitle.visibility = visibility
    }

    fun setDescriptionVisibility(viewHolder: ElementWithListHeaderViewHolder, visibility: Int) {
        viewHolder.headeredListDescription.visibility = visibility
    }
}
