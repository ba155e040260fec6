/*
 * Navigation callbacks for studio editors and previews that take StudioMediaContent, a tag list or
 * schedule data. toScheduledEditor lets callers omit scheduleContentInfo and time, which then
 * default to null and 0L.
 */
package app.navigation2

import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.studio.editing.precropping.model.CropImageBoundaries
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

interface StudioFlowListener {
    fun openMediaEditor(studioMediaContent: StudioMediaContent?)

    fun toScheduledEditor(
        replace: Boolean,
        scheduleContentInfo: ScheduleContentInfo? = null,
        time: Long = 0L
    )

    fun openTagsEditor(tags: ArrayList<String>)

    fun openMediaPreview(studioMediaContent: StudioMediaContent)

    fun openCropEditor(
        replace: Boolean,
        root: Boolean,
        studioMediaContent: StudioMediaContent,
        boundaries: CropImageBoundaries?
    )
}
