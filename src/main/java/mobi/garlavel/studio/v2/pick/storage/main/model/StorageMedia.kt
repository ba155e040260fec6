/*
 * One media item found in device storage; isGif and isVideo are derived from mimeType on every
 * read and, as body properties, are left out of equals and copy.
 */
package mobi.garlavel.studio.v2.pick.storage.main.model

import android.net.Uri
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils

data class StorageMedia(
        val id: Long,
        val folderId: Int,
        val folderName: String,
        val mimeType: String,
        val durationMillis: Long,
        val dateModifiedMillis: Long,
        val contentUri: Uri
) {
    val isGif: Boolean
        get() = MimeTypeUtils.isGif(mimeType)

    val isVideo: Boolean
        get() = MimeTypeUtils.isVideo(mimeType)
}
