/*
 * Builds a list-with-header element from two child binders, one for the header texts and one for
 * the RecyclerView, and passes each lifecycle call on to both, using the matching child holders.
 * Callers configure the RecyclerView through setupList and the header through setupHeader. Attach
 * also applies the shared item decoration to the whole root view. Detach tears down the children
 * in the reverse order of attach, list first.
 */
package mobi.garlavel.gallery.items.elements.list

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.list.header.ElementWithListHeaderViewBinder
import mobi.garlavel.gallery.items.elements.list.list.ElementWithListListViewBinder

/**
 * The two child binders are public so callers can reach them directly; the decorator is private
 * and is used only in attach.
 */
class ElementWithListViewBinder @Inject constructor(val headerViewBinder: ElementWithListHeaderViewBinder,
                                                    val listViewBinder: ElementWithListListViewBinder,
                                                    private val elementItemDecorator: ElementItemDecorator) : ViewBinder<ElementWithListViewHolder, Unit> {

    /**
     * Routes through the list binder, so the lambda receives the RecyclerView held by the child
     * list holder.
     */
    fun setupList(viewHolder: ElementWithListViewHolder, setup: (RecyclerView) -> Unit) {
        listViewBinder.setupList(viewHolder.listViewHolder, setup)
    }

    /**
     * Gives the lambda the header binder itself rather than a view, so the lambda must also pass
     * the header holder into each bind call.
     */
    fun setupHeader(setup: (ElementWithListHeaderViewBinder) -> Unit) {
        setup.invoke(headerViewBinder)
    }

    override fun bindData(viewHolder: ElementWithListViewHolder, data: Unit) {
        listViewBinder.bindData(viewHolder.listViewHolder, data)
        headerViewBinder.bindData(viewHolder.headerViewHolder, data)
    }

    override fun unbindData(viewHolder: ElementWithListViewHolder) {
        listViewBinder.unbindData(viewHolder.listViewHolder)
        headerViewBinder.unbindData(viewHolder.headerViewHolder)
    }

    override fun attach(viewHolder: ElementWithListViewHolder) {
        headerViewBinder.attach(viewHolder.headerViewHolder)
        listViewBinder.attach(viewHolder.listViewHolder)
        // Runs after both children are prepared, on viewHolder.view, the root view that both child
        // holders share.
        elementItemDecorator.decorate(viewHolder.view)
    }

    /**
     * Unwinds the children in the reverse of attach; the decoration applied in attach is not
     * undone here.
     */
    override fun detach(viewHolder: ElementWithListViewHolder) {
        listViewBinder.detach(viewHolder.listViewHolder)
        headerViewBinder.detach(viewHolder.headerViewHolder)
    }
}
