/*
 * Manages the element's RecyclerView: attach marks it as fixed size, setupList lets callers
 * configure it, and detach drops its adapter.
 */
package mobi.garlavel.gallery.items.elements.list.list

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder

class ElementWithListListViewBinder @Inject constructor() : ViewBinder<ElementWithListListViewHolder, Unit> {

    override fun attach(viewHolder: ElementWithListListViewHolder) {
        // Tells RecyclerView that adapter changes will not alter its own size, so it can skip
        // relaying out itself.
        viewHolder.elementList.setHasFixedSize(true)
    }

    override fun detach(viewHolder: ElementWithListListViewHolder) {
        // Releases the adapter from the view; attach does not restore it, so setupList must supply
        // one again after reattaching.
        viewHolder.elementList.adapter = null
    }

    fun setupList(viewHolder: ElementWithListListViewHolder, setup: (RecyclerView) -> Unit) {
        setup.invoke(viewHolder.elementList)
    }
}
