/*
 * Resolves a media provider document URI by looking up its row in the external image, video or
 * audio MediaStore table and reading the data column there.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.extras.utils.UriUtils

class MediaDocumentUriResolvever : UriResolver {

    private fun isMediaDocument(context: Context, uri: Uri): Boolean {
        return DocumentsContract.isDocumentUri(context, uri) && MEDIA_DOCUMENT == uri.authority
    }

    override fun resolveUri(context: Context, uri: Uri): FileInfo? {
        if (isMediaDocument(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // An id such as "image:42" splits into the type "image" and the row id "42".
            var split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            // Any type other than image, video or audio leaves this null, and the method then
            // returns null.
            var contentUri: Uri? = null
            if (IMAGE == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if (VIDEO == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if (AUDIO == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            // Keeps only the row id, so the query runs as "_id=?" with ["42"] against the chosen
            // table.
            split = split.copyOfRange(1, 2)
            return UriUtils.getDataColumn(context, contentUri ?: return null,"_id=?", split)
        }
        return null
    }

    private companion object {
        const val MEDIA_DOCUMENT = "com.android.providers.media.documents"

        const val IMAGE = "image"

        const val VIDEO = "video"

        const val AUDIO = "audio"
    }
}
