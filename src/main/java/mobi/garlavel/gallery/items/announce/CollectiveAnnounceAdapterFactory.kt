/*
 * Builds the list adapter for the collective announce, declaring a single item type that inflates
 * a staggered grid item layout and binds it through binders drawn from the injected provider.
 */
package mobi.garlavel.gallery.items.announce

import android.view.View
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveAdapter
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveItemViewHolder

class CollectiveAnnounceAdapterFactory @Inject constructor(
    private val listItemViewBinderProvider: Provider<CollectiveAnnounceItemViewBinder>
) {

    /**
     * Each call returns a new adapter; the presenter calls this lazily, once per presenter
     * instance.
     */
    fun createAdapter(): ElementCollectiveAdapter {
        return ElementCollectiveAdapter(
            ViewBinderAdapterDeclarativeFactory {
                // View type 0 is the only type declared, so every item shares this layout, holder
                // class and binder source.
                define(
                    0,
                    view(R.layout.content_staggeredgrid_item),
                    { itemView: View -> ElementCollectiveItemViewHolder(itemView) },
                    provider(listItemViewBinderProvider)
                )
            }
        )
    }
}
