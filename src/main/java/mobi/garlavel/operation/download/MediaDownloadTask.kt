/*
 * Downloads one media item into a MediaCacheEntry and reports its progress through an Rx Emitter.
 * The lateinit fields are set through the chained setters, and they must be set before run. run
 * serves a fully cached entry directly; otherwise it executes an OkHttp call and writes the body
 * into the cache file from the already downloaded offset. It then hands the cache file to the
 * options processor. Every stage polls the volatile canceled flag set by doCancel, so a cancel
 * ends the task as a cancel emission rather than an error. Subclasses can adjust the request, the
 * stop condition and how finalSize is derived.
 */
package mobi.garlavel.operation.download

import android.os.SystemClock
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.CloseableUtilsExt
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.nets.client.HttpCallOptions
import co.`milavia`.bricks.nets.http.HttpCallResult
import co.`milavia`.bricks.utils.HttpResponseCode
import io.reactivex.Emitter
import java.io.IOException
import java.io.RandomAccessFile
import java.net.SocketTimeoutException
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheException
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.cache.DownloadStatus
import mobi.garlavel.util.http.HTTPResponseBodyDelegate
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Download task that allows to download media content
 * Not thread safe. Should be used from one thread
 */

open class MediaDownloadTask<Result : Any> {

    companion object {

        /**
         * Key under which notifySource puts the ResponseSource in the extras of its SOURCE_KNOWN
         * emission.
         */
        const val HTTP_SOURCE = "HTTP_SOURCE"
        /**
         * One shared instance is thrown for every cancellation, so downloadContent can recognise
         * it by identity and cancel the call.
         */
        private val canceledException = CancelException("Download already canceled")
    }

    enum class ResponseSource {
        NETWORK, CACHE, UNKNOWN
    }

    /**
     * Collects the response code, the error body and any network error; downloadAndNotify passes
     * it to DownloadResource.error on failure.
     */
    private val result: HttpCallResult<Result> = HttpCallResult()
    private var fetchEnabled = true

    /**
     * Volatile because doCancel may be called from another thread while the download thread polls
     * this flag.
     */
    @Volatile
    private var canceled = false

    /**
     * A 64 KB read buffer, reused for every read in transferBody.
     */
    private val bufferSize: Int = InformationUnit.KB.toBytes(64).toInt()
    private val buffer: ByteArray = ByteArray(bufferSize)
    private var call: Call? = null
    private lateinit var mediaHttpClient: OkHttpClient
    private lateinit var options: HttpCallOptions<Result>
    private lateinit var contentId: String
    protected lateinit var url: String
    protected lateinit var mediaCache: MediaCacheEntry

    /**
     * Emitter that will be used for tracking download progress
     */
    private lateinit var subject: Emitter<DownloadResource<*>>

    /**
     * A known length is required because it becomes finalSize, and the transfer loop runs until
     * the downloaded size reaches it.
     */
    private fun checkContentLength(body: ResponseBody) {
        if (!HTTPResponseBodyDelegate.isHttpResponseContentLengthKnown(body)) {
            SoftAssert.fail("Failed to get content length  $contentId")
            throw IllegalStateException("Failed to get content length  $contentId")
        }
    }

    /**
     * Reports through SoftAssert first, then throws so the transfer aborts.
     */
    private fun failWithMessage(message: String) {
        SoftAssert.fail(message)
        throw MediaCacheException(message)
    }

    private fun throwIfCanceled() {
        if (canceled) {
            throw canceledException
        }
    }

    @WorkerThread
    private fun newCall(request: Request): Call {
        return mediaHttpClient.newCall(request)
    }

    @WorkerThread
    private fun downloadContent(url: String): Result? {
        // The cache hit still emits source and size, so observers see the same sequence as for a
        // network download.
        return if (mediaCache.isCacheCompletelyDownloaded()) {
            notifySource(ResponseSource.CACHE)
            notifySize(mediaCache.finalSize)
            mediaCache.lastRecentUsedDate = System.currentTimeMillis()
            processResult(mediaCache)
        } else {
            notifySource(ResponseSource.NETWORK)
            val request = buildRequest(Request.Builder().url(url))
            throwIfCanceled()
            val call = newCall(request)
            var response: Response? = null
            try {
                response = executeCall(call)
                consumeResponse(response)
                throwIfCanceled()
                // Codes in the common error range already threw in executeCall, so this only sees
                // other codes. A non-successful one is accepted if the cache is complete anyway.
                if (response.isSuccessful || mediaCache.isCacheCompletelyDownloaded()) {
                    processResult(mediaCache).also {
                        throwIfCanceled()
                    }
                } else {
                    throw IllegalStateException(result.getErrorResponse())
                }
            } catch (e: IllegalStateException) {
                // Only the cancel marker cancels the in-flight call; any other
                // IllegalStateException is rethrown unchanged.
                if (e == canceledException) {
                    call.cancel()
                }
                // rethrow exception
                throw e
            } finally {
                CloseableUtilsExt.close(response)
            }
        }
    }

    @WorkerThread
    private fun executeCall(call: Call): Response {
        // Stored so doCancel can abort a blocking execute from another thread.
        this.call = call
        throwIfCanceled()
        try {
            val response = call.execute()
            throwIfCanceled()
            val code = response.code
            result.withCode(code)
            // For error codes the body is read into result, and the finally block then throws an
            // IOException even if reading the body failed.
            if (code in HttpResponseCode.getCommonErrorRange()) {
                try {
                    result.error(response.body!!.string())
                } finally {
                    throwIfCanceled()
                    throw IOException("Response error with code $code")
                }
            }
            return response
        } catch (t: Throwable) {
            // If the task was canceled meanwhile, the cancel exception replaces the original one
            // and no network error is recorded.
            throwIfCanceled()
            reportNetError(t)
            throw t
        }
    }

    private fun reportNetError(t: Throwable) {
        result.netError(if (t is NetError) t else NetError(t))
    }

    @WorkerThread
    private fun consumeResponse(response: Response) {
        throwIfCanceled()
        // Both the response and its body are closed once the body has been written to the cache.
        response.use {
            response.body?.use {
                writeResponse(it, response)
            }
        }
    }

    @WorkerThread
    private fun downloadAndNotify(url: String) {
        try {
            val result = downloadContent(url)
            // A fetch emits the processed result; a non-fetch only signals that loading succeeded.
            if (fetchEnabled) {
                subject.onNext(DownloadResource.processSuccess(result))
            } else {
                subject.onNext(DownloadResource.loadSuccess<Any>())
            }
        } catch (e: Throwable) {
            // An interruption is treated as a cancel. A socket timeout cancels the call and evicts
            // pooled connections, so a later request opens a fresh one.
            if (e is InterruptedException) {
                canceled = true
            } else if (e is SocketTimeoutException) {
                call?.cancel()
                mediaHttpClient.connectionPool.evictAll()
            }
            if (canceled) {
                subject.onNext(DownloadResource.cancel<Any>())
            } else {
                subject.onNext(DownloadResource.error<Any>(result))
            }
        }
        // Completes the emitter after the success, cancel or error item.
        subject.onComplete()
    }

    private fun processResult(entry: MediaCacheEntry): Result? {
        return try {
            // Any processor failure, including a missing processor, is turned into a
            // MediaCacheException that keeps the message.
            options.processor!!.process(entry.cacheFile)
        } catch (e: Throwable) {
            throw MediaCacheException(e.message)
        }
    }

    private fun writeResponse(body: ResponseBody, response: Response) {
        checkContentLength(body)
        onResponseSize(response.code, body.contentLength())
        notifySize(mediaCache.finalSize)
        // If the entry counts as complete after the size is set, the body is not written.
        if (!mediaCache.isCacheCompletelyDownloaded()) {
            if (mediaCache.cacheFile.exists()) {
                throwIfCanceled()
                RandomAccessFile(mediaCache.cacheFile, "rw").use {
                    transferBody(body, it)
                }
            } else {
                // The cache file must already exist; this task only writes into it and never
                // creates it.
                throw MediaCacheException("Media file is not created url = $url filemane = " + mediaCache.cacheFile.name)
            }
        }
    }

    private fun notifySource(source: ResponseSource) {
        throwIfCanceled()
        val extras = HashMap<String, Any>()
        extras[HTTP_SOURCE] = source
        subject.onNext(DownloadResource.create(DownloadStatus.SOURCE_KNOWN, null, extras))
    }

    /**
     * By default only cancellation stops the transfer; subclasses can also stop based on the byte
     * count reached so far.
     */
    protected open fun shouldContinue(readBytesAmount: Long): Boolean {
        return !canceled
    }

    /**
     * Initiates id of content that is going to be downloaded.
     * Used mostly for content tracking
     */
    fun content(garlavelId: String): MediaDownloadTask<Result> {
        return apply {
            contentId = garlavelId
        }
    }

    @WorkerThread
    fun doCancel() {
        // The flag is set before the call is canceled, so any exception caused by the cancel is
        // seen as a cancellation.
        canceled = true
        call?.cancel()
        call = null
    }

    /**
     * Initiates emitter that will be used in this task
     * Consider to use [MediaDownloadTask.content] first
     */
    fun emitter(emitter: Emitter<DownloadResource<*>>): MediaDownloadTask<Result> {
        return apply {
            subject = emitter
        }
    }

    @WorkerThread
    protected open fun buildRequest(builder: Request.Builder): Request {
        // A cache control is added only when the options supply one.
        options.cacheControl.let {
            return if (it == null) {
                builder.build()
            } else {
                builder.cacheControl(it).build()
            }
        }
    }

    /**
     * Sets fetch flag
     *
     * @param isFetch true if task is a fetching request otherwise false
     */
    fun fetch(isFetch: Boolean): MediaDownloadTask<Result> {
        return apply { fetchEnabled = isFetch }
    }

    fun httpClient(okHttpClient: OkHttpClient): MediaDownloadTask<Result> {
        return apply { mediaHttpClient = okHttpClient }
    }

    /**
     * @see HttpCallOptions
     */
    fun processOptions(processOptions: HttpCallOptions<Result>): MediaDownloadTask<Result> {
        this.options = processOptions
        return this
    }

    /**
     * Initiates media cache that will be completed by this task
     * [MediaCacheEntry.finalSize] will be set after http response before save response
     * @see MediaCacheEntry.finalSize
     *
     * @param target that will be downloaded by this task
     */
    fun loadCacheTarget(target: MediaCacheEntry): MediaDownloadTask<Result> {
        return apply {
            mediaCache = target
        }
    }

    protected fun isFetch(): Boolean {
        return fetchEnabled
    }

    /**
     * By default the full size is the content length of this response.
     */
    protected open fun onResponseSize(code: Int, contentLength: Long) {
        mediaCache.finalSize = contentLength
    }

    open fun run() {
        downloadAndNotify(url)
    }

    protected fun notifySize(size: Long) {
        // Size updates are dropped once the task is canceled.
        if (canceled) {
            return
        }
        subject.onNext(DownloadResource.size(size))
    }

    @WorkerThread
    protected fun transferBody(responseBody: ResponseBody, file: RandomAccessFile) {
        responseBody.byteStream().use {
            val initDownloadedSize = mediaCache.downloadedSize
            val initFinalSize = mediaCache.finalSize
            var downloadedSize = initDownloadedSize
            // A body as long as the whole file means the server ignored any resume point. The
            // cached prefix is then skipped: with finalSize 1000 and 400 cached, skip(400) leaves
            // the stream and the file offset at 400. If skip returns only 300, the offset becomes
            // 300.
            if (responseBody.contentLength() == initFinalSize && initDownloadedSize != 0L) {
                downloadedSize = it.skip(downloadedSize)
            }
            if (downloadedSize > initFinalSize) {
                failWithMessage("Media file size already more than expect but downloading was initiated ("
                        + "$contentId, fetching: ${isFetch()} )")
            }
            file.seek(downloadedSize)
            // Adjusts the cache counter to the real offset; in the skip-300 example it adds -100.
            mediaCache.addDownloadedSize(downloadedSize - initDownloadedSize)
            SystemClock.uptimeMillis()
            // Stops when the final size is reached or shouldContinue returns false, which is how a
            // partial preload ends.
            while (downloadedSize != initFinalSize && shouldContinue(downloadedSize)) {
                throwIfCanceled()
                if (downloadedSize > initFinalSize) {
                    failWithMessage("Media file size already more than expect $contentId, fetching: ${isFetch()}")
                }
                val readed = it.read(buffer)
                if (readed != -1) {
                    file.write(buffer, 0, readed)
                    // The counter is updated per chunk, so bytes already written stay counted if
                    // the loop stops early.
                    mediaCache.addDownloadedSize(readed.toLong())
                    downloadedSize += readed
                }
            }
        }
    }

    /**
     * Sets the url that run downloads.
     */
    fun withUrl(url: String): MediaDownloadTask<Result> {
        this.url = url
        return this
    }
}
