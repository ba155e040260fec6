/*
 * Maps a document URI from the external storage provider to a path under the primary external
 * storage directory, with a generic MIME type. URIs from other providers or volumes give null.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import co.`milavia`.bricks.extras.utils.FileInfo

class ExternalStorageDocumentUriResolver : UriResolver {

    private fun isExternalStorageDocument(context: Context, uri: Uri): Boolean {
        return DocumentsContract.isDocumentUri(context, uri) && EXTERNAL_STORAGE_DOCUMENT == uri.authority
    }

    override fun resolveUri(context: Context, uri: Uri): FileInfo? {
        if (isExternalStorageDocument(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:DCIM/a.jpg" splits into the volume and the relative
            // path, giving the external directory plus "/DCIM/a.jpg". Trailing empty pieces are
            // dropped, so "primary:" leaves no path and resolves to the directory followed by a
            // slash.
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            // The match ignores case, so "PRIMARY" also resolves.
            if (PRIMARY_TYPE.equals(type, ignoreCase = true)) {
                val path = Environment.getExternalStorageDirectory().toString() + "/" + split.getOrElse(1) { "" }
                return FileInfo(path, "application/octet-stream")
            }
        }
        return null
    }

    private companion object {
        const val PRIMARY_TYPE = "primary"

        const val EXTERNAL_STORAGE_DOCUMENT = "com.android.externalstorage.documents"
    }
}
