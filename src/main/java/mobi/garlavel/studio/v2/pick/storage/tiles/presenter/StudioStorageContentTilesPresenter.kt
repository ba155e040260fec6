/*
 * Shows a grid of storage media tiles in a RecyclerView and keeps its scroll position across
 * detach and re-attach. On attach the list is set up, and then media is bound at once when the
 * criterion reports the library as enabled. Otherwise a permission placeholder is shown, and
 * binding waits for an OK activity result under the request code. Binding shows progress when the
 * subscription starts, then feeds each storage emission to the adapter. Detach stores the layout
 * manager state in the tiles view model, and the next binding restores it once.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentAdapterFactory
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentTilesAdapter
import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel
import mobi.garlavel.view.GridMarginDecorator
import javax.inject.Inject

class StudioStorageContentTilesPresenter @Inject constructor(
    private val studioCriterion: StudioCriterion,
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>,
    private val studioStorageTilesViewModel: Lazy<StudioStorageTilesViewModel>,
    context: Context,
    adapterFactory: StorageContentAdapterFactory
) : SimpleViewPresenter() {

    /**
     * Resolved through Lazy on each access, so the view model is only obtained when first used
     * rather than at injection time.
     */
    private val storageViewModel: StudioStorageViewModel get() = studioStorageViewModel.get()
    private val tilesViewModel: StudioStorageTilesViewModel get() = studioStorageTilesViewModel.get()
    /**
     * Created once per presenter and reused on every attach, since detach only unhooks it from the
     * list.
     */
    private val storageTilesAdapter: StorageContentTilesAdapter = adapterFactory.createAdapter()
    private val gridMarginDecorator =
        GridMarginDecorator(context, R.dimen.dp_2, R.dimen.dp_2)

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        requireListView().apply {
            addItemDecoration(gridMarginDecorator)
            setHasFixedSize(true)
            adapter = storageTilesAdapter
        }
        // In both branches the adapter is already attached, so showContent calls below update a
        // visible list.
        if (studioCriterion.isLibraryEnabled()) {
            bindStorageMedia()
        } else {
            requestStoragePermissionAndBind()
        }
    }

    /**
     * The placeholder stays until an OK result arrives; results with any other code are filtered
     * out, so a denial leaves the placeholder shown.
     */
    private fun requestStoragePermissionAndBind() {
        storageTilesAdapter.showContent(
            storageContent = null,
            isNeedPermission = true
        )
        addDisposable(
            rxActivityResultManager.observeResult(STORAGE_PERMISSION_REQUEST_CODE)
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    bindStorageMedia()
                }
        )
    }

    /**
     * Each emission of storageInFolderChanges replaces the adapter content, not just the first
     * one.
     */
    private fun bindStorageMedia() {
        addDisposable(
            storageViewModel.storageInFolderChanges
                .doOnSubscribe {
                    storageTilesAdapter.showContent(
                        storageContent = null,
                        showProgress = true
                    )
                }
                .subscribe { storageContent ->
                    storageTilesAdapter.showContent(storageContent)
                    // A saved state is applied once and then cleared, so a first emission restores
                    // the old position while later emissions, such as a folder change, reset to
                    // position 0.
                    val scrollState = tilesViewModel.scrollState
                    if (scrollState != null) {
                        getViewHolder()
                            .requireListView()
                            .layoutManager
                            ?.onRestoreInstanceState(scrollState)
                        tilesViewModel.scrollState = null
                    } else {
                        getViewHolder().requireListView().scrollToPosition(0)
                    }
                }
        )
    }

    /**
     * Throws if containerView is null or lacks rvStorageContentList, because the null result of
     * the safe call is cast to a non-null RecyclerView.
     */
    private fun NewBaseControllerViewHolder.requireListView() =
        containerView?.findViewById<View>(R.id.rvStorageContentList) as RecyclerView

    override fun NewBaseControllerViewHolder.detachInternal() {
        // State is captured before the adapter is removed, while the layout manager still reflects
        // the shown items.
        tilesViewModel.scrollState = requireListView().layoutManager?.onSaveInstanceState()
        requireListView().adapter = null
    }

    companion object {
        /**
         * Only activity results carrying this code reach the permission subscription.
         */
        const val STORAGE_PERMISSION_REQUEST_CODE = 8372
    }
}
