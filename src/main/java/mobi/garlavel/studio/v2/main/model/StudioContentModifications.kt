package mobi.garlavel.studio.v2.main.model

import android.graphics.Bitmap
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim

/**
 * The edits made on the editing screen, applied when the content is prepared for publishing.
 * captionBitmap is the rendered caption view, null when there is no caption text.
 */
data class StudioContentModifications(
    val caption: StudioCaption? = null,
    val captionBitmap: Bitmap? = null,
    val crop: StudioCrop? = null,
    val trim: StudioTrim? = null,
    val mute: Boolean = false
)
