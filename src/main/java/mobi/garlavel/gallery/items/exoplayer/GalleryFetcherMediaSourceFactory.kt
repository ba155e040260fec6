/*
 * Creates progressive media sources that read cached media files from disk. A single
 * ProgressiveMediaSource.Factory, backed by a file data source factory built from the cache
 * manager, is made lazily on first use and reused for every entry.
 */
package mobi.garlavel.gallery.items.exoplayer

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheManager

@Singleton
class GalleryFetcherMediaSourceFactory @Inject constructor(
        private val mediaCacheManager: MediaCacheManager
) {

    private val mediaSourceFactory by lazy {
        ProgressiveMediaSource.Factory(FileDataSourceFactory(mediaCacheManager))
    }

    fun create(mediaCacheEntry: MediaCacheEntry): MediaSource {
        // The URI is the cache file's absolute path, so the data source receives a local file
        // location.
        val mediaItem = MediaItem.fromUri(mediaCacheEntry.cacheFile.absolutePath)
        return mediaSourceFactory.createMediaSource(mediaItem)
    }
}
