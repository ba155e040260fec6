package mobi.garlavel.gallery.items.elements.collective

import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.GarlaVel

/**
 * The grid of contents of a collective element; its factories define the one cell type,
 * [CONTENT_VIEW_TYPE].
 */
class ElementCollectiveAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    fun setContent(content: List<GarlaVel>) {
        items = content.map { GenericAdapterItem(it, CONTENT_VIEW_TYPE) }
        notifyDataSetChanged()
    }

    companion object {
        const val CONTENT_VIEW_TYPE = 0
    }
}
