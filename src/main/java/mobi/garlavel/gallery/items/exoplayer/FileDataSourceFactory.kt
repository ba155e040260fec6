package mobi.garlavel.gallery.items.exoplayer

import com.google.android.exoplayer2.upstream.DataSource
import mobi.garlavel.cache.MediaCacheManager

/**
 * Makes the data sources that read the video files of the media cache.
 */
class FileDataSourceFactory(private val mediaCacheManager: MediaCacheManager) : DataSource.Factory {

    override fun createDataSource(): DataSource = FileDataSource(mediaCacheManager)
}
