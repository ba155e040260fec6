/*
 * Resolves a document URI from the Downloads provider to a FileInfo and returns null for any other
 * URI. It first reads the data column of the URI itself. Failing that, it treats the document id
 * as a number and reads the same column from the public downloads table at that id.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.extras.utils.UriUtils
import kotlin.text.Regex

class DownloadsDocumentUriResolver : UriResolver {

    private fun isDownloadsDocument(context: Context, uri: Uri): Boolean {
        return DocumentsContract.isDocumentUri(context, uri) && DOWNLOADS_DOCUMENT == uri.authority
    }

    override fun resolveUri(context: Context, uri: Uri): FileInfo? {
        if (isDownloadsDocument(context, uri)) {
            try {
                val path = UriUtils.getDataColumn(context, uri, null, null)
                if (path != null) return path
                val id = DocumentsContract.getDocumentId(uri)
                val publicDownloads = Uri.parse(PUBLIC_DOWNLOAD_URL)
                // A non-numeric id throws NumberFormatException here, which is caught below.
                val newUri = ContentUris.withAppendedId(publicDownloads, id.toLong())
                return UriUtils.getDataColumn(context, newUri, null, null)
            } catch (e: NumberFormatException) {
                // Only ids starting with "raw:" carry a file path, and other non-numeric ids give
                // null. The prefix is stripped from the URI path, so
                // "/document/raw:/storage/emulated/0/Download/a.pdf" becomes
                // "/storage/emulated/0/Download/a.pdf".
                if (!DocumentsContract.getDocumentId(uri).startsWith("raw:")) return null
                val fixed = uri.path!!.replaceFirst(Regex("^/document/raw:"), "").replaceFirst(Regex("^raw:"), "")
                return FileInfo(fixed, "application/octet-stream")
            }
        }
        return null
    }

    private companion object {
        const val DOWNLOADS_DOCUMENT = "com.android.providers.downloads.documents"

        const val PUBLIC_DOWNLOAD_URL = "content://downloads/public_downloads"
    }
}
