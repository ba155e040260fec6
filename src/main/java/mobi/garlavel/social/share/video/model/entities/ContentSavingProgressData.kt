package mobi.garlavel.social.share.video.model.entities

import android.net.Uri

/**
 * Progress of saving one content item.
 */
data class ContentSavingProgressData(
    override val contentId: String,
    override var max: Int = 0,
    override var progress: Int = 0,
    override val contentPath: Uri? = null
) : ProgressData()
