package mobi.garlavel.gallery.items.elements.users.top.creators

import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.User

/**
 * The grid of top creators; its factories define the one row type, [CREATOR_VIEW_TYPE].
 */
class TopCreatorsAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

	fun setUsers(newUsers: List<User>) {
		items = newUsers.map { GenericAdapterItem(it, CREATOR_VIEW_TYPE) }
		notifyDataSetChanged()
	}

	companion object {
		const val CREATOR_VIEW_TYPE = 0
	}
}
