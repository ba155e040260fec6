package mobi.garlavel.social.share.video.model.entities

import android.net.Uri

/**
 * Progress of a content save: bytes done of max, and the saved file once it exists. Before the
 * file is written contentPath is null or Uri.EMPTY.
 */
abstract class ProgressData {
    abstract val contentId: String
    abstract var max: Int
    abstract var progress: Int
    abstract val contentPath: Uri?

    val isComplete: Boolean
        get() = contentPath != null && contentPath != Uri.EMPTY
}
