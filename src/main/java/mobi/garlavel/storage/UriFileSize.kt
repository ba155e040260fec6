@file:JvmName("UriFileSize")

package mobi.garlavel.storage

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The size in bytes of the content behind [uri]: a file uri is measured on disk, a content uri is
 * asked for its size column, and when that is missing the stream is opened and its length read.
 * 0 when nothing can be read.
 */
fun Context.getFileSize(uri: Uri): Long {
    if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
        return uri.path?.let { File(it).length() } ?: 0L
    }
    val sizeFromColumn = runCatching {
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getLong(index) else null
        }
    }.getOrNull()
    if (sizeFromColumn != null) {
        return sizeFromColumn
    }
    return runCatching {
        contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
    }.getOrNull()?.takeIf { it >= 0 } ?: 0L
}
