/*
 * Acts as the last-resort resolver for android.resource, content and file URIs. It opens the URI's
 * stream, hands it to BricksHttpClient's saveToTempFile, and returns the absolute path of the file
 * that call gives back.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.nets.client.BricksHttpClient
import java.io.File
import java.io.IOException

class FallbackUriResolver : UriResolver {

    private fun isSupportedScheme(uri: Uri): Boolean {
        return ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme
                || ContentResolver.SCHEME_CONTENT == uri.scheme
                || ContentResolver.SCHEME_FILE == uri.scheme
    }

    @Throws(IOException::class)
    override fun resolveUri(context: Context, uri: Uri): FileInfo? {
        if (!isSupportedScheme(uri)) return null
        var tmp: File? = null
        // use closes the stream even when returning from inside the block. A null stream or a null
        // file gives null, and an IOException from opening propagates to the caller.
        context.contentResolver.openInputStream(uri).use {
            if (it != null && BricksHttpClient.instance.saveToTempFile(it, null, null).also { file -> tmp = file } != null) {
                return FileInfo(tmp!!.absolutePath, "application/octet-stream")
            }
        }
        return null
    }
}
