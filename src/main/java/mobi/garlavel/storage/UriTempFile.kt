package mobi.garlavel.storage

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * Copies the content behind [uri] into a new file of the app's cache folder and returns that file.
 * Throws FileNotFoundException when the content can't be opened.
 */
fun Context.copyContentFromUriToTempFile(uri: Uri): File {
    val input = contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    return input.use { source ->
        val file = File.createTempFile("content", null, cacheDir)
        file.outputStream().use { target -> source.copyTo(target) }
        file
    }
}
