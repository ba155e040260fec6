/*
 * Holds a local media URI together with its pixel width and height.
 */
package mobi.garlavel.messenger2.media

import android.net.Uri

data class LocalMediaData(val uri: Uri, val width: Int, val height: Int)
