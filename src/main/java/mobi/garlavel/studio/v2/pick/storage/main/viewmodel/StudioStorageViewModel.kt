/*
 * Keeps the device media list for the storage picker and republishes it two ways: as a folder
 * list, and as a media list narrowed by the chosen folder and type filter. setCurrentStorage
 * stores the list in a BehaviorSubject, and applyFilters and updateFolders read its latest value.
 * Each of them emits on its own PublishSubject, so a subscriber gets nothing until the next
 * emission after it subscribes. Folder id, folder name, filter ordinal and folder-choice mode live
 * in the SavedStateHandle, so they outlast process recreation.
 */
package mobi.garlavel.studio.v2.pick.storage.main.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.studio.v2.pick.storage.filter.model.StorageFilter
import mobi.garlavel.studio.v2.pick.storage.folders.model.StorageFolder
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioStorageViewModel(context: Context, savedStateHandle: SavedStateHandle) : ViewModel() {

    private val recentsFolderName = context.getString(R.string.studio_gallery_recents_folder)

    /**
     * Its value is null until setCurrentStorage first runs, and applyFilters and updateFolders
     * return without emitting while it is null.
     */
    private val currentStorage = BehaviorSubject.create<List<StorageMedia>>()

    private val filteredMediaSubject = PublishSubject.create<List<StorageMedia>>()

    private val foldersSubject = PublishSubject.create<List<StorageFolder>>()

    private var currentFolderIdProperty by savedState(savedStateHandle, CURRENT_FOLDER_ID, ALL_FOLDERS_ID)

    private var currentFolderNameProperty by savedState(savedStateHandle, CURRENT_FOLDER_NAME, recentsFolderName)

    /**
     * The filter is saved as the enum ordinal, an Int, and turned back into a StorageFilter by
     * index in matchesFilter.
     */
    private var currentFilterProperty by savedState(savedStateHandle, CURRENT_FILTER, StorageFilter.ALL.ordinal)

    private var isInFolderChoiceModeProperty by savedState(savedStateHandle, IS_IN_FOLDER_CHOICE_MODE, false)

    val storageInFolderChanges: Observable<List<StorageMedia>> = filteredMediaSubject

    val storageFoldersChanges: Observable<List<StorageFolder>> = foldersSubject

    val isInFolderChoiceModeChanges: Observable<Boolean> by savedStateChanges(savedStateHandle, IS_IN_FOLDER_CHOICE_MODE, false)

    val currentFolderNameChanges: Observable<String> by savedStateChanges(savedStateHandle, CURRENT_FOLDER_NAME, recentsFolderName)

    /**
     * The default reads currentFilter, which works because the currentFilterProperty delegate is
     * declared above and is already initialised.
     */
    val currentFilterChanges: Observable<Int> by savedStateChanges(savedStateHandle, CURRENT_FILTER, currentFilter)

    private val currentFilter: Int
        get() = currentFilterProperty

    private val currentFolderId: Int
        get() = currentFolderIdProperty

    private fun matchesFilter(mimeType: String): Boolean {
        // applyFilters calls this only when the filter isn't ALL, so the ALL branch is not reached
        // from there.
        return when (StorageFilter.values()[currentFilter]) {
            StorageFilter.ALL -> false
            StorageFilter.PICTURE -> MimeTypeUtils.isImage(mimeType) && MimeTypeUtils.isGif(mimeType).not()
            StorageFilter.GIF -> MimeTypeUtils.isGif(mimeType)
            StorageFilter.VIDEO -> MimeTypeUtils.isVideo(mimeType)
        }
    }

    private fun setCurrentFilter(filter: Int) {
        currentFilterProperty = filter
    }

    private fun setCurrentFolderId(folderId: Int) {
        currentFolderIdProperty = folderId
    }

    private fun setCurrentFolderName(folderName: String) {
        currentFolderNameProperty = folderName
    }

    private fun updateFolders() {
        val allMediaStorage = currentStorage.value ?: return
        // An empty list also returns here, so no folder list is emitted for it, not even the
        // Recents entry.
        val firstMedia = allMediaStorage.firstOrNull() ?: return
        // The first folder always holds all media
        val allFolder = listOf(
            StorageFolder(
                ALL_FOLDERS_ID,
                recentsFolderName,
                firstMedia.contentUri,
                allMediaStorage.size
            )
        )
        // mutableMapOf keeps insertion order, so folders follow the order in which each folderId
        // first appears. For example, media in folders 5, 5, 7 give Recents (3), then folder 5
        // (2), then folder 7 (1).
        val foldersMap = mutableMapOf<Int, MutableList<StorageMedia>>()
        allMediaStorage.forEach { media ->
            foldersMap.getOrPut(media.folderId, ::mutableListOf).add(media)
        }

        // Each folder takes its name and cover uri from its first media, and no list in the map is
        // empty.
        val folders = foldersMap.map { (folderId, mediaList) ->
            StorageFolder(folderId, mediaList.first().folderName, mediaList.first().contentUri, mediaList.size)
        }

        foldersSubject.onNext(allFolder + folders)
    }

    private fun applyFilters() {
        var allMedia = currentStorage.value ?: return
        // The folder step runs before the type step. With folder 7 and GIF, only GIFs whose
        // folderId is 7 remain; Recents skips the folder step.
        if (currentFolderId != ALL_FOLDERS_ID) allMedia = allMedia.filter { media -> media.folderId == currentFolderId }
        if (currentFilter != StorageFilter.ALL.ordinal) allMedia = allMedia.filter { matchesFilter(it.mimeType) }
        filteredMediaSubject.onNext(allMedia)
    }

    /**
     * State is written before applyFilters, which reads it. Choosing a folder also leaves choice
     * mode and resets the filter to ALL.
     */
    fun chooseFolder(folderId: Int, folderName: String) {
        setCurrentFolderId(folderId)
        setCurrentFolderName(folderName)
        setInFolderChoiceMode(false)
        setCurrentFilter(StorageFilter.ALL.ordinal)
        applyFilters()
    }

    fun hasContent(): Boolean {
        return currentStorage.value?.isNotEmpty() ?: false
    }

    fun isInFolderChoiceMode(): Boolean {
        return isInFolderChoiceModeProperty
    }

    fun setCurrentStorage(storage: List<StorageMedia>) {
        currentStorage.onNext(storage)
        applyFilters()
        updateFolders()
    }

    fun setFilter(filter: StorageFilter) {
        // Picking the current filter again does nothing, so subscribers get no repeated emission.
        if (currentFilter == filter.ordinal) return
        setCurrentFilter(filter.ordinal)
        applyFilters()
    }

    fun setInFolderChoiceMode(isInFolderChoiceMode: Boolean) {
        isInFolderChoiceModeProperty = isInFolderChoiceMode
    }

    companion object {
        /**
         * Id of the Recents pseudo-folder that shows all media; it is also the default saved
         * folder.
         */
        private const val ALL_FOLDERS_ID = 0

        /**
         * SavedStateHandle keys; each property and its Changes observable use the same key.
         */
        private const val IS_IN_FOLDER_CHOICE_MODE = "is_in_folder_choice_mode"
        private const val CURRENT_FOLDER_ID = "current_folder_id"
        private const val CURRENT_FOLDER_NAME = "current_folder_name"
        private const val CURRENT_FILTER = "current_filter"
    }
}
