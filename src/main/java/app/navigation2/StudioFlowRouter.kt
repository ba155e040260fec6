/*
 * Turns studio callbacks into AppRouter commands with screens from FragmentScreens. Only
 * openMediaEditor and the root branch of openCropEditor call newRootScreen, and every other path
 * pushes with navigateTo. replace is a screen argument, not a router choice: it is forwarded to
 * scheduledEditorScreen and studioEditingScreen without changing which router method runs.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.editing.precropping.model.CropImageBoundaries
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioFlowRouter(private val router: AppRouter) : StudioFlowListener {
    override fun openMediaEditor(studioMediaContent: StudioMediaContent?) {
        // Uses newRootScreen; a null studioMediaContent is passed through unchanged.
        router.newRootScreen(FragmentScreens.textPostEditorScreen(studioMediaContent))
    }

    /**
     * When omitted, scheduleContentInfo and time arrive as null and 0L, because the override takes
     * the interface defaults. Both values reach scheduledEditorScreen unchanged.
     */
    override fun toScheduledEditor(replace: Boolean, scheduleContentInfo: ScheduleContentInfo?, time: Long) {
        router.navigateTo(FragmentScreens.scheduledEditorScreen(replace, scheduleContentInfo, time))
    }

    override fun openTagsEditor(tags: ArrayList<String>) {
        router.navigateTo(FragmentScreens.studioTagsScreen(tags))
    }

    override fun openMediaPreview(studioMediaContent: StudioMediaContent) {
        router.navigateTo(FragmentScreens.studioImportScreen(studioMediaContent))
    }

    override fun openCropEditor(
        replace: Boolean,
        root: Boolean,
        studioMediaContent: StudioMediaContent,
        boundaries: CropImageBoundaries?
    ) {
        // root chooses newRootScreen over navigateTo; studioEditingScreen gets the same arguments
        // either way.
        if (!root) {
            router.navigateTo(FragmentScreens.studioEditingScreen(replace, studioMediaContent, boundaries))
        } else {
            router.newRootScreen(FragmentScreens.studioEditingScreen(replace, studioMediaContent, boundaries))
        }
    }
}
