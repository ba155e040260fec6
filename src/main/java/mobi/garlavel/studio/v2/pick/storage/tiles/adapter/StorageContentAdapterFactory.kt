/*
 * Builds the tile adapter for the storage picker. It registers four tile kinds, and each one gets
 * a layout, the NewBaseControllerViewHolder constructor and one of the four injected binders.
 * Every createAdapter call makes a new adapter, while the binders come from injection.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import javax.inject.Inject

class StorageContentAdapterFactory @Inject constructor(
    private val storageContentPermissionViewBinder: StorageContentPermissionViewBinder,
    private val storageContentItemViewBinder: StorageContentItemViewBinder,
    private val storageContentProgressViewBinder: StorageContentProgressViewBinder,
    private val storageContentEmptyViewBinder: StorageContentEmptyViewBinder
) {

    // View types: 1 - permission, 2 - item, 3 - progress, 4 - empty
    fun createAdapter(): StorageContentTilesAdapter = StorageContentTilesAdapter(
        ViewBinderAdapterDeclarativeFactory {
            // Each define passes a property reference to its binder, not the binder value. The
            // number must match the view type the adapter uses for that kind of item.
            define(
                1,
                view(R.layout.view_studio_storage_content_permission),
                ::NewBaseControllerViewHolder,
                ::storageContentPermissionViewBinder
            )
            define(
                2,
                view(R.layout.view_studio_storage_content_item),
                ::NewBaseControllerViewHolder,
                ::storageContentItemViewBinder
            )
            define(
                3,
                view(R.layout.view_studio_storage_content_progress),
                ::NewBaseControllerViewHolder,
                ::storageContentProgressViewBinder
            )
            define(
                4,
                view(R.layout.view_studio_storage_content_empty),
                ::NewBaseControllerViewHolder,
                ::storageContentEmptyViewBinder
            )
        }
    )
}
