/*
 * Keeps an in-memory index of cached media files spread over several directories and keeps their
 * summed downloaded size under a limit. init must run first, on a worker thread, to rebuild the
 * index from disk. Every entry reports size deltas to one shared listener. The listener batches
 * them per second and, under the manager's lock, evicts least recently used entries that are not
 * marked unremovable before adding the change to the total. updateFeatures replaces the default
 * limit with the one from PrefetchConfig.
 */
package mobi.garlavel.cache

import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import co.`milavia`.bricks.Assert
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.cache.MediaCacheEntry.MediaCacheListener

@Singleton
class MediaCacheManager @Inject constructor(
        private val settingsProvider: MediaCacheSettingsProvider,
        private val cacheErrorsManager: CacheErrorsManager,
        private val contentSizeStorage: ContentSizeStorage,
        private val prefetchConfig: PrefetchConfig) {

    /**
     * A concurrent map, because entries are read and changed both by callers and by the listener's
     * timed batches on another thread.
     */
    private val entries: MutableMap<String, MediaCacheEntry> = ConcurrentHashMap()
    /**
     * These names are skipped by eviction and by clear.
     */
    private val unremovableFiles: ArraySet<String> = ArraySet()
    /**
     * A single listener is shared by all entries, so their deltas merge into one batch.
     */
    private val sizeListener: MediaCacheListener = SizeChangeListener()
    private var maxCacheSize: Long = MediaCacheSettingsProvider.DEFAULT_MAX_CACHE_SIZE
    /**
     * Kept in step by listener batches and by subtraction on removal; recomputed from scratch
     * after loading and after clear.
     */
    private var totalDownloadedSize: Long = 0

    /**
     * Returns null both when there is no entry and when its file has vanished; a stale entry is
     * left in the map.
     */
    fun getMediaCache(fileName: String): MediaCacheEntry? {
        val entry = entries[fileName]
        // we should confirm that file still present
        if (entry?.cacheFile?.exists() == true) {
            return entry
        }
        return null
    }

    fun getOrCreateMediaCache(fileName: String): MediaCacheEntry {
        // An entry whose file is not created yet (nothing downloaded) is still in use, not stale.
        entries[fileName]?.takeIf { it.cacheFile.exists() || it.downloadedSize == 0L }?.let {
            return it
        }
        // The stale entry's listeners are detached so its late deltas no longer reach the total,
        // and its size is taken back out.
        entries.remove(fileName)?.apply {
            clearMediaCacheListeners()
            subtractTotalSize(downloadedSize)
        }
        return createEntry(fileName).apply {
            entries[fileName] = this
        }
    }

    private fun createEntry(fileName: String): MediaCacheEntry {
        // The directory is chosen at random, so a recreated name may land in a different directory
        // than before.
        val cacheDirectory = pickCacheDirectory()
        val file = File(cacheDirectory, fileName)
        return MediaCacheEntry(file, contentSizeStorage, cacheErrorsManager).apply {
            addMediaCacheListener(sizeListener)
        }
    }

    private fun pickCacheDirectory(): File {
        val cacheDir = settingsProvider.cacheDirectories.random()
        if (!cacheDir.exists() || !cacheDir.isDirectory) {
            val isNewDirCreated = cacheDir.mkdirs()
            // Assert only reports a failed mkdirs; the directory is returned anyway.
            Assert.assertTrue("file is not created", isNewDirCreated)
        }
        return cacheDir
    }

    private fun isOverLimit(size: Long): Boolean {
        // For example, with a limit of 200, a total of 190 and 20 incoming, 210 > 200 gives true,
        // but only while some entry is not unremovable.
        return (totalDownloadedSize + size) > maxCacheSize && hasRemovableEntries()
    }

    /**
     * Recursive: each pass removes the least recently used removable entry, which lowers the total
     * through removeEntry, then checks again.
     */
    private fun evictUntilFits(newEntrySize: Long) {
        if (isOverLimit(newEntrySize)) {
            findLeastRecentlyUsedEntry()?.let {
                removeEntry(it.cacheFile.name)
            }
            evictUntilFits(newEntrySize)
        }
    }

    @WorkerThread
    private fun removeEntry(fileName: String): Boolean {
        // Listeners are cleared before subtracting, so no further delta arrives. blockingGet holds
        // the calling thread until deletion finishes.
        return if (entries.containsKey(fileName)) {
            entries[fileName]?.apply {
                clearMediaCacheListeners()
                subtractTotalSize(downloadedSize)
                deleteCache().blockingGet()
            }
            entries.remove(fileName)
            true
        } else {
            false
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    @WorkerThread
    fun init() {
        loadExistingCache()
    }

    private fun loadExistingCache() {
        // Files are indexed only if the database holds a size for their name; other files and any
        // subfolders are deleted. If the stored names are {a, b} and disk has a and c, then a is
        // indexed, c is deleted, and deleteOther receives [a].
        val storedFileNames = contentSizeStorage.fetchStoredFiles()
        val directories = settingsProvider.cacheDirectories
        val foundNames = directories.flatMap { dir ->
            if (dir.exists() && dir.isDirectory) {
                dir.listFiles()!!.toList().mapNotNull { file ->
                    //some logic to ensure files in hierarchy
                    if (file.isDirectory) {
                        Assert.fail("Cache must not contain folders")
                        file.delete()
                        null
                    } else {
                        if (storedFileNames.contains(file.name)) {
                            entries[file.name] = MediaCacheEntry(file, contentSizeStorage, cacheErrorsManager).apply {
                                addMediaCacheListener(sizeListener)
                            }
                            file.name
                        } else {
                            file.delete()
                            null
                        }
                    }
                }
            } else {
                emptyList()
            }
        }
        contentSizeStorage.deleteOther(foundNames)
        // The total is rebuilt from the kept entries rather than tracked during the load.
        totalDownloadedSize = entries.values.sumByDownloadedSizes()
    }

    fun updateFeatures() {
        // Until this is called, the 200 MiB default applies.
        maxCacheSize = prefetchConfig.maxCacheSize
    }

    private fun findLeastRecentlyUsedEntry(): MediaCacheEntry? {
        var leastRecentlyUsedDate = Long.MAX_VALUE
        var leastRecentlyUsedEntry: MediaCacheEntry? = null
        entries.filterKeys { removeCandidateName -> !unremovableFiles.contains(removeCandidateName) }
                .forEach {
                    // Linear scan; the strict comparison keeps the first of several equal dates in
                    // map iteration order.
                    if (it.value.lastRecentUsedDate < leastRecentlyUsedDate) {
                        leastRecentlyUsedDate = it.value.lastRecentUsedDate
                        leastRecentlyUsedEntry = it.value
                    }
                }
        return leastRecentlyUsedEntry
    }

    private fun hasRemovableEntries(): Boolean =
            entries.keys.any { mediaName -> !unremovableFiles.contains(mediaName) }

    /**
     * some files are in use and should not be removed from cache even if we are lacking space
     */
    @Synchronized
    fun addUnremovable(filename: String) {
        unremovableFiles.add(filename)
    }

    @Synchronized
    fun removeUnremovable(filename: String) {
        unremovableFiles.remove(filename)
    }

    @Synchronized
    @WorkerThread
    fun clear() {
        // Iterates over a copy so removals from entries don't disturb the loop. Sizes are not
        // subtracted one by one; the total is recomputed afterwards from the unremovable entries
        // that remain.
        val removableItems = entries.filterKeys { !unremovableFiles.contains(it) }.toMap()
        removableItems.forEach { entry ->
            entry.value.clearMediaCacheListeners()
            entry.value.deleteCache().blockingGet()
            entries.remove(entry.key)
        }
        totalDownloadedSize = entries.values.sumByDownloadedSizes()
    }

    @Synchronized
    private fun addTotalSize(size: Long) {
        totalDownloadedSize += size
    }

    @Synchronized
    private fun subtractTotalSize(size: Long) {
        totalDownloadedSize -= size
    }

    private fun Collection<MediaCacheEntry>.sumByDownloadedSizes(): Long {
        var sumOfDownloadedSizes: Long = 0
        forEach { sumOfDownloadedSizes += it.downloadedSize }
        return sumOfDownloadedSizes
    }

    private inner class SizeChangeListener : MediaCacheListener {

        private val sizeChanges = PublishSubject.create<Long>()

        init {
            // Collects deltas for one second and skips empty windows. For example, deltas 100, 50
            // and -30 become one net change of 120: entries are evicted until total + 120 fits,
            // and then 120 is added.
            sizeChanges.buffer(1, TimeUnit.SECONDS)
                    .filter { it.size > 0 }
                    .subscribe { sizeUpdates ->
                        val netChange = sizeUpdates.sum()
                        // Uses the same monitor as the @Synchronized methods, so this step cannot
                        // interleave with clear, with size subtraction or with changes to the
                        // unremovable set.
                        synchronized(this@MediaCacheManager) {
                            evictUntilFits(netChange)
                            addTotalSize(netChange)
                        }
                    }
        }

        override fun onSizeChanged(sizeDelta: Long) {
            sizeChanges.onNext(sizeDelta)
        }

        // The total follows the downloaded sizes only.
        override fun onFinalSizeChanged(finalSize: Long) {}
    }
}
