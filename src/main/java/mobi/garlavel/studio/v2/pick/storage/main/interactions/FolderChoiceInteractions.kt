package mobi.garlavel.studio.v2.pick.storage.main.interactions

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

/**
 * A folder tapped in the folder list becomes the shown folder of the storage picker.
 */
class FolderChoiceInteractions @Inject constructor(
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>
) {

    fun folderChosen(folderId: Int, folderName: String) {
        studioStorageViewModel.get().chooseFolder(folderId, folderName)
    }
}
