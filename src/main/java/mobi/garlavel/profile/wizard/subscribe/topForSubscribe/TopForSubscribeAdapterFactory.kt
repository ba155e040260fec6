/*
 * Builds a TopCreatorsAdapter whose creator rows inflate the top-for-subscribe item layout into a
 * NewBaseControllerViewHolder. Each row holder asks the Provider for its binder rather than
 * receiving one instance held by the factory.
 */
package mobi.garlavel.profile.wizard.subscribe.topForSubscribe

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsAdapter

/**
 * Builds the adapter of the top creators offered for subscribing; every row gets its own binder.
 */
class TopForSubscribeAdapterFactory @Inject constructor(
    private val itemViewBinderProvider: Provider<TopForSubscribeItemViewBinder>
) {

    fun create(): TopCreatorsAdapter {
        // Each call defines a fresh declarative factory and wraps it in a new adapter.
        return ViewBinderAdapterDeclarativeFactory {
            define(
                TopCreatorsAdapter.CREATOR_VIEW_TYPE,
                view(R.layout.view_top_for_subscribe_item),
                ::NewBaseControllerViewHolder,
                provider(itemViewBinderProvider)
            )
        }.let(::TopCreatorsAdapter)
    }
}
