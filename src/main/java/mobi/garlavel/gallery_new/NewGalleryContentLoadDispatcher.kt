package mobi.garlavel.gallery_new

import javax.inject.Inject
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.GalleryContentPrefetchController
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.GalleryContentFetcherController
import mobi.garlavel.gallery.items.blur.GalleryThumbController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery_new.fetch.IntervalCalculator

/**
 * Decides which items of the new gallery have their content loaded: the interval around the
 * current position that the interval calculator gives for the prefetch config. The interval is
 * kept until the position moves out of it or the intervals are reset (e.g. after the items of a
 * blocked user were removed).
 */
class NewGalleryContentLoadDispatcher @Inject constructor(
    private val prefetchController: GalleryContentPrefetchController,
    private val fetcherController: GalleryContentFetcherController,
    private val thumbController: GalleryThumbController,
    private val itemsProvider: GalleryItemsProvider,
    private val trackingValueProvider: TrackingValueProvider,
    private val contentData: GalleryContentData,
    private val intervalCalculator: IntervalCalculator,
    private val prefetchConfig: PrefetchConfig,
    private val mediaCacheManager: MediaCacheManager,
    private val withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion
) {

    private var loadInterval: IntRange = IntRange.EMPTY

    /** The positions whose content is loaded now. */
    val currentInterval: IntRange
        get() = loadInterval

    /**
     * Recomputes the interval for the new current position; returns true when it changed.
     */
    fun onPositionChanged(position: Int, itemsCount: Int): Boolean {
        val interval = intervalCalculator.calculate(position, prefetchConfig.loadInMemory, itemsCount)
        if (interval == loadInterval) {
            return false
        }
        loadInterval = interval
        return true
    }

    fun resetIntervals() {
        loadInterval = IntRange.EMPTY
    }
}
