package mobi.garlavel.studio.v2.main.interactions

import androidx.core.os.bundleOf
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment
import mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment

/**
 * Opens the first screen of the studio: the content choice, the import of a shared content, or
 * the editing of a scheduled post. Each of these becomes the new root of the studio navigation.
 */
class StudioOpenInteractions @Inject constructor(
    private val rootNavigationController: RootNavigationController
) : Interactions {

    fun startStudio() {
        rootNavigationController.newRoot("StudioContentChoiceFragment", bundleOf())
    }

    fun importContent(content: StudioMediaContent) {
        rootNavigationController.newRoot(
            "StudioImportFragment",
            bundleOf("mobi.garlavel.studio.v2.importing.StudioImportFragment.IMPORT_MEDIA_KEY" to content)
        )
    }

    fun goToScheduledContentEdit(scheduleContentInfo: ScheduleContentInfo) {
        rootNavigationController.newRoot(
            "StudioScheduledPostEditFragment",
            StudioScheduledPostEditFragment.fillArgs(scheduleContentInfo)
        )
    }

    /**
     * The preview is pushed over the current screen, so back returns to it.
     */
    fun goToPreview(content: StudioMediaContent) {
        rootNavigationController.navigateTo("StudioPreviewFragment", StudioPreviewFragment.fillArgs(content))
    }
}
