/*
 * Hands out tiled bitmap decoders keyed by image file from an LRU cache and destroys them as they
 * leave it. attach must run before obtainDecoder or releaseDecoder, since the cache is created
 * there, and detach empties the cache, destroying every decoder in it. On a miss obtainDecoder
 * builds a new decoder, and releaseDecoder stores one under the image's file. The two schedulers
 * live in the companion object, so decoders from every instance of this class share them.
 */
package mobi.garlavel.gallery.items.controllers.poster.tiling

import androidx.collection.LruCache
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers.newThread
import java.io.File
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.drawable.decoder.TiledBitmapDecoder
import mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity.TiledImage

/**
 * Keeps a cache of tiled bitmap decoders built with the injected bitmap recycler and options
 * factory.
 */
@GalleryScope
class RealTilingGalleryController @Inject constructor(
        private val bitmapRecycler: GarlaVelBitmapRecycler,
        private val optionsFactory: GarlaVelOptionsFactory
) : TilingGalleryController {

    /**
     * lateinit, so touching it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var cache: DecoderCache

    override fun attach() {
        cache = DecoderCache(bitmapRecycler, optionsFactory, loadingScheduler, recycleScheduler)
    }

    override fun detach() {
        cache.evictAll()
    }

    /**
     * LruCache.get calls create on a miss, and create here never returns null, so the non-null
     * assertion holds.
     */
    override fun obtainDecoder(tiledImage: TiledImage): TiledBitmapDecoder =
            cache[tiledImage.file]!!

    override fun releaseDecoder(tiledImage: TiledImage, decoder: TiledBitmapDecoder) {
        // Storing the instance already cached under this file leaves it alive (see entryRemoved);
        // storing a different one destroys the old one.
        cache.put(tiledImage.file, decoder)
    }

    @Suppress("KDocUnresolvedReference") // because of cache reference link
    private class DecoderCache(
            private val bitmapRecycler: TiledBitmapDecoder.BitmapRecycler,
            private val optionsFactory: TiledBitmapDecoder.OptionsFactory,
            private val loadingScheduler: Scheduler,
            private val recycleScheduler: Scheduler
    ) : LruCache<File, TiledBitmapDecoder>(TiledImagesSettings.decodersCacheSize) {

        override fun create(key: File): TiledBitmapDecoder? =
                TiledBitmapDecoder(
                        TiledImagesSettings.tileLoadingConcurrency,
                        key,
                        true,
                        bitmapRecycler,
                        optionsFactory
                ).apply {
                    loadingScheduler = this@DecoderCache.loadingScheduler
                    recycleScheduler = this@DecoderCache.recycleScheduler
                }


        override fun entryRemoved(evicted: Boolean, key: File, oldValue: TiledBitmapDecoder,
                newValue: TiledBitmapDecoder?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            /**
             * Prevent destroy in case of replacing existing decoder
             * [create]
             */
            val isReplacing = oldValue == newValue
            // Evictions, evictAll and remove pass a null newValue, so on those paths the old
            // decoder is always destroyed.
            if (!isReplacing) {
                oldValue.destroy()
            }
        }
    }

    companion object {
        /**
         * Schedulers shared by all decoder caches.
         */
        @Suppress("RemoveExplicitTypeArguments")
        private val loadingScheduler by lazy<Scheduler> { newThread() }
        private val recycleScheduler by lazy<Scheduler> { newThread() }
    }
}
