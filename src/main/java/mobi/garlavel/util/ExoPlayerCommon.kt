package mobi.garlavel.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.ContentDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource

/**
 * Media sources for playing a local video: one read through the content resolver (a content://
 * uri) and one read straight from a file.
 */
object ExoPlayerCommon {

    @JvmStatic
    fun createContentUriSource(context: Context, uri: Uri): MediaSource {
        val appContext = context.applicationContext
        val factory = DataSource.Factory { ContentDataSource(appContext) }
        return ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))
    }

    @JvmStatic
    fun createOnlyFileSource(uri: Uri): MediaSource =
        ProgressiveMediaSource.Factory(FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri))
}
