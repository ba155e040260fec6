/*
 * Loads content items by id one at a time and publishes every result on one shared subject,
 * checking the local repository before the server. A caller of load enqueues an id and gets back
 * the shared stream filtered to that id. A loading flag, set and checked under the instance lock,
 * keeps a second queue pass from starting while one runs. When a pass ends with ids still queued,
 * it starts another.
 */
package mobi.garlavel.messenger2

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.utils.QueueObservable
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

@FragmentScope
class ChatGarlaVelMediaLoader @Inject constructor(private val garlaVelContentMessageRepository: GarlaVelContentRepository) {
    /**
     * Pending ids; a concurrent queue because load adds ids from the caller's thread while a pass
     * runs on the io scheduler.
     */
    private val contentIdQueue: Queue<String> = ConcurrentLinkedQueue()
    private var loading = false

    /**
     * Hot stream of all results; being a PublishSubject it keeps no history, so a subscriber sees
     * only results emitted after it subscribes.
     */
    private val loadedSubject: PublishSubject<ContentResult> = PublishSubject.create<ContentResult>()
    private val onLoadedObservable: Observable<ContentResult> = loadedSubject

    private fun loadFromLocal(contentId: String): ContentResult? {
        val content: GarlaVel? = garlaVelContentMessageRepository.fetch(contentId)
        return content?.let { ContentResult(contentId, it) }
    }

    /**
     * Any failure, including a failed cast of the response data, becomes a result with null
     * content instead of an error, so one bad id does not end the pass. Content is saved locally
     * only on HTTP 200.
     */
    private fun loadFromServer(contentId: String): Observable<ContentResult> {
        return GarlaVelRestRequestRx.Content.getContentRx(contentId)
            .toObservable()
            .take(1)
            .doOnNext { response ->
                if (response.status == HttpURLConnection.HTTP_OK) {
                    garlaVelContentMessageRepository.save(response.data as GarlaVel)
                }
            }.map {
                ContentResult(contentId, it.data as GarlaVel)
            }.onErrorResumeNext(Function { _: Throwable ->
                Observable.just(ContentResult(contentId, null))
            })
    }

    @SuppressLint("CheckResult")
    private fun processQueue() {
        loading = true
        // concatMap handles ids strictly in order, one at a time; a local hit skips the network.
        QueueObservable.pollQueue(contentIdQueue).concatMap { contentId: String ->
            loadFromLocal(contentId)?.let { Observable.just(it) } ?: run {
                loadFromServer(contentId)
            }
        }.doFinally {
            // Runs under the same lock as load, so an id added while the pass finishes is either
            // seen here or starts its own pass in load.
            synchronized(this@ChatGarlaVelMediaLoader) {
                loading = false
                if (contentIdQueue.isNotEmpty()) {
                    processQueue()
                }
            }
        }.subscribeOn(Schedulers.io()).subscribe { contentResult: ContentResult ->
            loadedSubject.onNext(contentResult)
        }
    }

    fun load(contentId: String): Observable<ContentResult> {
        synchronized(this) {
            // The duplicate check covers only ids still in the queue.
            if (!contentIdQueue.contains(contentId)) {
                contentIdQueue.add(contentId)
                if (!loading) {
                    processQueue()
                }
            }
        }
        return onLoadedObservable.filter { it.contentId == contentId }
    }
}
