package mobi.garlavel.studio.v2.editing.viewmodel

import android.net.Uri
import android.util.Size

/**
 * Source wrapping a video file and its frame size in pixels.
 */
data class VideoSource(
    val uri: Uri,
    val size: Size
) : DataSource()
