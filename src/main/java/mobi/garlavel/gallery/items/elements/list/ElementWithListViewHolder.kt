/*
 * Splits one root view into a list part and a header part, and unbinding it unbinds both parts.
 */
package mobi.garlavel.gallery.items.elements.list

import android.view.View

import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.items.elements.list.header.ElementWithListHeaderViewHolder
import mobi.garlavel.gallery.items.elements.list.list.ElementWithListListViewHolder

class ElementWithListViewHolder(override val view: View) : ViewHolder {
    /**
     * Both child holders wrap the same root view, so each looks up its widgets within the whole
     * element layout.
     */
    val listViewHolder: ElementWithListListViewHolder = ElementWithListListViewHolder(view)
    val headerViewHolder: ElementWithListHeaderViewHolder = ElementWithListHeaderViewHolder(view)

    /**
     * Unbinds the list holder first, then the header holder.
     */
    override fun unbind() {
        listViewHolder.unbind()
        headerViewHolder.unbind()
    }
}
