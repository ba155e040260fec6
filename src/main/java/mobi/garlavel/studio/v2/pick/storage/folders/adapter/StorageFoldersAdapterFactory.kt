/*
 * Builds a StorageFoldersAdapter with one declared view type. That type inflates the folder item
 * layout, wraps it in a NewBaseControllerViewHolder and binds it with the injected item view
 * binder.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.adapter

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import javax.inject.Inject

class StorageFoldersAdapterFactory @Inject constructor(private val storageFoldersItemViewBinder: StorageFoldersItemViewBinder) {
    fun createAdapter(): StorageFoldersAdapter = StorageFoldersAdapter(factory = ViewBinderAdapterDeclarativeFactory {
        define(
            StorageFoldersAdapter.VIEW_TYPE_STORAGE_FOLDER_ITEM,
            view(R.layout.view_studio_storage_folder_item),
            ::NewBaseControllerViewHolder,
            ::storageFoldersItemViewBinder
        )
    })
}
