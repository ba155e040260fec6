/*
 * Tracks one cached media file: how many bytes are downloaded so far, the expected final size and
 * when the file was last used, and tells registered listeners when either size changes. The
 * constructor takes the downloaded size and last-use time from the file already on disk. File
 * creation, deletion and restoring the final size are wrapped in Completables that do nothing
 * until subscribed, so the subscriber's scheduler picks the thread; file creation asserts it runs
 * on a worker thread. The final size is saved in ContentSizeStorage under the cache file's name,
 * so a later entry for the same file can restore it.
 */
package mobi.garlavel.cache;

import androidx.annotation.WorkerThread;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;

import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.garlavel.util.crashlytics.CrashesTrackers;

public class MediaCacheEntry {

    private final ContentSizeStorage contentSizeStorage;
    private final CacheErrorsManager cacheErrorsManager;
    /**
     * Copy-on-write list, so the notification loops walk a snapshot and listeners may add or
     * remove themselves while being notified.
     */
    private final List<MediaCacheListener> mediaCacheListeners = new CopyOnWriteArrayList<>();

    private final File cacheFile;
    private long downloadedSize;
    /**
     * Zero means the final size is not known yet; the download-state checks and restoreFinalSize
     * treat it that way.
     */
    private long finalSize;
    /**
     * Volatile so a write from one thread is seen by reads on another.
     */
    private volatile long lastRecentUsedDate;

    public MediaCacheEntry(final File cacheFile, ContentSizeStorage contentSizeStorage, CacheErrorsManager cacheErrorsManager) {
        this.cacheFile = cacheFile;
        this.contentSizeStorage = contentSizeStorage;
        this.cacheErrorsManager = cacheErrorsManager;

        // An existing file counts as downloaded up to its length, and its modification time is
        // used as the last use.
        if (!cacheFile.exists()) {
            downloadedSize = 0;
            lastRecentUsedDate = System.currentTimeMillis();
        } else {
            downloadedSize = cacheFile.length();
            lastRecentUsedDate = cacheFile.lastModified();
        }
    }

    @WorkerThread
    private boolean createFileOnWorker(File file) {
        Assert.assertRunOnWorkedThread("Create file must run on the worker thread");
        File parent = file.getParentFile();
        try {
            // A missing directory is reported but does not stop the method; it is created so
            // createNewFile can still succeed.
            if (!parent.exists()) {
                SoftAssert.fail("Media cache directory doesn't exists");
                parent.mkdirs();
            }
            // Returns false without an exception if the file already exists.
            return file.createNewFile();
        } catch (IOException e) {
            // The failure is put down to a full disk when less than 20% of the volume is free. For
            // example, 1 GB free of 10 GB gives 0.1 and reports NO_SPACE_LEFT; otherwise the path
            // and the exception are reported.
            double freeToTotalSpaceRatio = (double) parent.getFreeSpace() / (double) parent.getTotalSpace();
            if (freeToTotalSpaceRatio < 0.2) {
                cacheErrorsManager.onCacheError(CacheError.NO_SPACE_LEFT);
                Assert.fail("No space left");
            } else {
                Assert.fail("file " + file.getAbsolutePath(), e);
            }
            return false;
        } catch (Exception e) {
            Assert.fail(e);
            return false;
        }
    }

    private void createCacheFileBlocking() throws Exception {
        createFileOnWorker(cacheFile);
    }

    private void deleteCacheFile() throws Exception {
        // The size is reset only when the file existed and was removed, so listeners get a change
        // equal to minus the previous size.
        if (cacheFile.exists() && cacheFile.delete()) {
            setDownloadedSize(0);
        }
    }

    private void restoreFinalSizeFromStorage() throws Exception {
        Long restoredFinalSize = contentSizeStorage.fetch(cacheFile.getName());
        // A null result means nothing was stored, so the final size keeps its current value.
        if (restoredFinalSize != null) {
            CrashesTrackers.INSTANCE.log("Restored final size result=" + restoredFinalSize + " cacheFile=" + getCacheFile().getName());
            applyFinalSize(restoredFinalSize);
        }
    }

    private void applyFinalSize(long finalSize){
        this.finalSize = finalSize;
        for (MediaCacheListener listener : mediaCacheListeners) {
            listener.onFinalSizeChanged(finalSize);
        }
    }

    @WorkerThread
    public void addDownloadedSize(long downloadedSize) {
        Assert.assertRunOnWorkedThread("Set final size must run on the worker thread");
        // Adds the chunk to the running total: 300 downloaded plus a 200-byte chunk gives 500, and
        // listeners see +200. The entry is also marked as just used.
        setDownloadedSize(this.downloadedSize + downloadedSize);
        setLastRecentUsedDate(System.currentTimeMillis());
    }

    public void addMediaCacheListener(MediaCacheListener mediaCacheListener) {
        mediaCacheListeners.add(mediaCacheListener);
    }

    public void clearMediaCacheListeners() {
        mediaCacheListeners.clear();
    }

    public Completable createCacheFile() {
        // Existence is checked when this method is called, not when the Completable runs.
        if (!cacheFile.exists()) {
            return Completable.fromAction(this::createCacheFileBlocking);
        }

        return Completable.complete();
    }

    public Completable deleteCache() {
        return Completable.fromAction(this::deleteCacheFile);
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getFinalSize() {
        return finalSize;
    }

    public long getLastRecentUsedDate() {
        return lastRecentUsedDate;
    }

    public boolean isCacheCompletelyDownloaded() {
        // Needs a known final size: with both values at 0 the entry is not complete, while 500 of
        // 500 is.
        return downloadedSize == finalSize && finalSize != 0;
    }

    public boolean isCachePartiallyDownloaded() {
        // True for 200 of 500 bytes; false before any byte arrives or once the downloaded size
        // reaches the final size.
        return downloadedSize != 0 && finalSize > downloadedSize;
    }

    public void removeMediaSizeListener(MediaCacheListener mediaCacheListener) {
        mediaCacheListeners.remove(mediaCacheListener);
    }

    public Completable resetCache() {
        // defer waits to call createCacheFile until the deletion finishes, so its existence check
        // sees the file gone and a new empty file is created.
        return deleteCache().concatWith(Completable.defer(this::createCacheFile));
    }

    public Completable restoreFinalSize() {
        // Storage is read only while the final size is unknown, and this is checked at call time.
        if (finalSize == 0) {
            return Completable.fromAction(this::restoreFinalSizeFromStorage);
        } else {
            return Completable.complete();
        }
    }

    public void setDownloadedSize(long downloadedSize) {
        long oldDownloadedSize = this.downloadedSize;
        this.downloadedSize = downloadedSize;
        for (MediaCacheListener listener : mediaCacheListeners) {
            // Listeners receive the change, not the total: going from 300 to 500 reports 200.
            listener.onSizeChanged(downloadedSize - oldDownloadedSize);
        }
    }

    @WorkerThread
    public void setFinalSize(long finalSize) {
        Assert.assertRunOnWorkedThread("Set final size must run on the worker thread");
        applyFinalSize(finalSize);

        // Saved after listeners are notified, so restoreFinalSize can recover it for this file
        // name later.
        contentSizeStorage.save(finalSize, cacheFile.getName());
        CrashesTrackers.INSTANCE.log("Set final size finalSize=" + finalSize + " cacheFile=" + getCacheFile().getName());
    }

    public void setLastRecentUsedDate(long lastRecentUsedDate) {
        this.lastRecentUsedDate = lastRecentUsedDate;
    }


    public interface MediaCacheListener {
        void onSizeChanged(long downloadedSize);

        void onFinalSizeChanged(long finalSize);
    }
}
