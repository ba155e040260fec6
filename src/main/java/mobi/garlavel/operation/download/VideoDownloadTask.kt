package mobi.garlavel.operation.download

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.utils.HttpResponseCode
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.util.crashlytics.CrashesTrackers
import okhttp3.Request

class VideoDownloadTask<Result : Any>(appFeaturesHelper: GarlaVelAppFeaturesHelper) : MediaDownloadTask<Result>() {

    companion object {

        private val DEFAULT_PRELOAD_SIZE = InformationUnit.KB.toBytes(200)
    }

    /**
     * Limits amount of bytes that will be loaded when the task is not fetching
     */
    private val preloadSize: Long

    /**
     * True if required preloaded size is not downloaded
     * Updated in [run] method
     */
    private var preloadIncomplete = true

    init {
        val videoPreloadSize = appFeaturesHelper.cacheParams.videoPreloadSize
        preloadSize =
            // -1 means the preload size is not set, so the default one is used
            if (videoPreloadSize == -1L) {
                DEFAULT_PRELOAD_SIZE
            } else {
                videoPreloadSize
            }
    }

    /**
     * A non-fetching task that started below preloadSize stops once readBytesAmount reaches it.
     * This can overshoot by up to one 64 KB read. Fetching tasks, and tasks that were already past
     * preload, run to the full size.
     */
    override fun shouldContinue(readBytesAmount: Long): Boolean {
        return super.shouldContinue(readBytesAmount) && (readBytesAmount < preloadSize || !preloadIncomplete || isFetch())
    }

    @WorkerThread
    override
    fun buildRequest(builder: Request.Builder): Request {
        if (mediaCache.isCachePartiallyDownloaded()) {
            // Resumes from the bytes already on disk. With 4096 bytes cached, the header is
            // "bytes=4096-".
            val header = "bytes=${mediaCache.downloadedSize}-"
            CrashesTrackers.log("Created header=$header cacheFile=${mediaCache.cacheFile.name} ")
            builder.addHeader("Range", header)
        }
        return super.buildRequest(builder)
    }

    override fun onResponseSize(code: Int, contentLength: Long) {
        // A finalSize of 0 means the size is not yet known. A 206 length covers only the remaining
        // bytes, so 300 cached plus 700 sent gives 1000.
        if (mediaCache.finalSize == 0L) {
            // for already partially downloaded responses, need to increase content length to the current downloaded size for verification
            val finalSize = if (code == HttpResponseCode.PARTIAL_CONTENT.code) {
                contentLength + mediaCache.downloadedSize
            } else {
                contentLength
            }
            mediaCache.finalSize = finalSize
        } else if (code == HttpResponseCode.PARTIAL_CONTENT.code) {
            // check file validity
            val dif = mediaCache.finalSize - (mediaCache.downloadedSize + contentLength)
            Assert.assertTrue(
                "Incorrect dif=$dif " +
                        "file=${mediaCache.cacheFile.name} " +
                        "finalSize=${mediaCache.finalSize} " +
                        "downloadedSize=${mediaCache.downloadedSize}", dif == 0L
            )
        }
    }

    override fun run() {
        // This is evaluated once per run, before any bytes are transferred, so the preload limit
        // applies only if the file began below it.
        preloadIncomplete = mediaCache.downloadedSize < preloadSize
        super.run()
    }
}
