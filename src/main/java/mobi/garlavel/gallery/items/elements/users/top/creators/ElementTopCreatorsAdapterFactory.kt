/*
 * Builds a TopCreatorsAdapter from a declarative factory that defines a single row type. Each row
 * is inflated from view_element_top_creators_item and wrapped in BaseControllerViewHolder. Row
 * binders are drawn from the injected Provider.
 */
package mobi.garlavel.gallery.items.elements.users.top.creators

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/**
 * Builds the adapter of the top creators element; every row gets its own binder.
 */
class ElementTopCreatorsAdapterFactory @Inject constructor(
    private val topCreatorsItemViewBinderProvider: Provider<TopCreatorsItemViewBinder>
) {

    fun createAdapter(): TopCreatorsAdapter {
        return ViewBinderAdapterDeclarativeFactory {
            // The view type defined here must match the type that setUsers puts on each item. Both
            // come from CREATOR_VIEW_TYPE.
            define(
                TopCreatorsAdapter.CREATOR_VIEW_TYPE,
                view(R.layout.view_element_top_creators_item),
                ::BaseControllerViewHolder,
                provider(topCreatorsItemViewBinderProvider)
            )
        }.let(::TopCreatorsAdapter)
    }
}
