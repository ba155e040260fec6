/*
 * Supplies fixed cache settings: a default limit of 200 × 1024 × 1024 bytes, a five-minute
 * throttle for low-space popups, a used-space threshold, and five media cache directories under
 * the internal cache dir. The directory list is built once, on first access, and then reused.
 */
package mobi.garlavel.cache

import co.`milavia`.bricks.extras.utils.CacheDirProvider
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaCacheSettingsProvider @Inject constructor() {

    companion object {
        const val DEFAULT_MAX_CACHE_SIZE: Long = 200L * 1024 * 1024
        val CACHE_ERROR_POPUP_PERIOD_MILLIS = TimeUnit.MINUTES.toMillis(5L)

        /**
         * Criterion to mark if we are lacking space for cache files
         */
        const val CRITICAL_USED_SPACE_PERCENTAGE: Double = 0.8
    }

    /**
     * Lazy, so CacheDirProvider is read only when cacheDirectories is first used; creating the
     * File objects does not touch the disk.
     */
    private val cacheDirectoriesLazy: Lazy<List<File>> = lazy {
        listOf(
                createCacheDirectory("1"),
                createCacheDirectory("2"),
                createCacheDirectory("3"),
                createCacheDirectory("4"),
                createCacheDirectory("5")
        )
    }

    private fun createCacheDirectory(name: String) =
            File(CacheDirProvider.internalCacheDir, "media_cache_$name")

    val cacheDirectories: List<File>
        get() = cacheDirectoriesLazy.value
}
