/*
 * Shows the storage folder list in a RecyclerView and keeps it in step with the shared storage
 * view model. On attach, the list is bound to one adapter, folder updates are pushed into that
 * adapter, and the folder-choice-mode flag sets the list's visibility.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.presenter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.pick.storage.folders.adapter.StorageFoldersAdapter
import mobi.garlavel.studio.v2.pick.storage.folders.adapter.StorageFoldersAdapterFactory
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

class StudioStorageFoldersPresenter @Inject constructor(
        private val studioStorageViewModel: Lazy<StudioStorageViewModel>,
        adapterFactory: StorageFoldersAdapterFactory
) : SimpleViewPresenter() {

    /**
     * Built once per presenter, so every attach reuses the same adapter and the folders it already
     * holds.
     */
    private val adapter: StorageFoldersAdapter = adapterFactory.createAdapter()
    private val storageViewModel: StudioStorageViewModel
        get() = studioStorageViewModel.get()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        (containerView?.findViewById<View>(R.id.rvStorageFoldersList) as RecyclerView).apply {
            setHasFixedSize(true)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@StudioStorageFoldersPresenter.adapter
        }
        subscribeToFolders()
        subscribeToFolderChoiceMode()
    }

    private fun subscribeToFolders() {
        storageViewModel.storageFoldersChanges
            .subscribe { adapter.showFolders(it) }
            .addDisposable()
    }

    private fun subscribeToFolderChoiceMode() {
        storageViewModel.isInFolderChoiceModeChanges
            .subscribe {
                // The list view is looked up again on each emission, so it follows whatever view
                // the holder currently has.
                ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.rvStorageFoldersList), it)
            }
            .addDisposable()
    }

}
