package mobi.garlavel.gallery.cache

import io.reactivex.Observable

/**
 * Queues content downloads by tag. A user-selected [fetch] goes ahead of every [prefetch].
 */
interface IDownloadManager {

    fun fetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>>

    fun prefetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>>

    /**
     * The download running or waiting under this tag, or null when there is none.
     */
    fun getActiveLoading(tag: String): Observable<DownloadResource<*>>?
}
