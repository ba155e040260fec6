package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileInfo

/**
 * Finds the file behind one kind of uri; null when the uri is not of that kind or can't be
 * resolved.
 */
interface UriResolver {
    fun resolveUri(context: Context, uri: Uri): FileInfo?
}
