/*
 * Shows top users in a RecyclerView using a single view type. The Factory declares that type with
 * the item layout, a controller view holder and a binder taken from the provider, then wraps the
 * declaration in this adapter. setUsers swaps in the full list.
 */
package mobi.garlavel.gallery.items.elements.users.top.users

import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.gallery.common.GenericAdapterItem
import javax.inject.Inject

class TopUsersAdapter private constructor(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

	fun setUsers(newUsers: List<TopUser>) {
		// Each call replaces every item, and notifyDataSetChanged redraws all rows without
		// diffing.
		items = newUsers.map { GenericAdapterItem(it, USER_VIEW_TYPE) }
		notifyDataSetChanged()
	}

	class Factory @Inject constructor(
			private val topUsersViewBinderProvider: Provider<TopUserViewBinder>
	) {

		fun create(): TopUsersAdapter {
			return ViewBinderAdapterDeclarativeFactory {
				define(
						USER_VIEW_TYPE,
						view(R.layout.view_element_users_top_item),
						::BaseControllerViewHolder,
						provider(topUsersViewBinderProvider)
				)
			}.let(::TopUsersAdapter)
		}
	}

	companion object {
		private const val USER_VIEW_TYPE = 0
	}
}
