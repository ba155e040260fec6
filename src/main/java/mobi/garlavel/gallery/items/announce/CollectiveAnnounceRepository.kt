/*
 * Supplies the collective feed list for a given id, reading the local feed cache first and using
 * the network only when the cache yields no items. getCollectiveContent reads the cache, then
 * fetchIfCacheEmpty either wraps the cached items or calls getItemsFromRest. That path checks the
 * HTTP status, saves the feed under the same id, and maps it to an RxResult. Any failure becomes
 * an error RxResult emitted as a normal item.
 */
package mobi.garlavel.gallery.items.announce

import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.state.GarlaVelFeedCache
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@FragmentScope
class CollectiveAnnounceRepository @Inject constructor(private val feedCacheOrmRepository: FeedCacheOrmRepository) {

    /**
     * A missing cache entry and a cached feed with no items both give an empty list here, so both
     * lead to a network request.
     */
    private fun fetchIfCacheEmpty(id: String, items: List<GarlaVel>): Observable<RxResult<List<GarlaVel>>> =
        if (items.isEmpty()) {
            getItemsFromRest(id)
        } else {
            Observable.just(RxResult(items))
        }

    /**
     * fromCallable delays the cache read until subscription and turns a thrown read error into an
     * onError.
     */
    private fun getItemsFromCache(id: String): Observable<List<GarlaVel>> = Observable.fromCallable {
        readCachedItems(id)
    }

    private fun readCachedItems(id: String): List<GarlaVel> {
        val result = feedCacheOrmRepository.fetchData(id)
        val feedCacheOrNull: GarlaVelFeedCache? = result.result
        // A null cache entry, feed or list all fall back to an empty list.
        return feedCacheOrNull?.feed?.list ?: listOf()
    }

    /**
     * The id is used only as the cache key; the request itself does not take it.
     */
    private fun getItemsFromRest(id: String): Observable<RxResult<List<GarlaVel>>> =
        GarlaVelRestRequestRx.Feeds.getTopCollective().flatMap {
            unwrapFeedResponse(it)
        }.doOnNext {
            saveFeedToCache(id, it)
        }.map {
            toRxResult(it)
        }
            .onErrorReturn {
                toErrorRxResult(it)
            }

    private fun unwrapFeedResponse(response: RestResponse<GarlaVelFeed>): Observable<GarlaVelFeed> =
        if (response.status == HttpResponseCode.OK.code) {
            Observable.just(response.data)
        } else {
            Observable.error(Error("http error, status = " + response.status))
        }

    private fun saveFeedToCache(id: String, feed: GarlaVelFeed) {
        val feedCache = GarlaVelFeedCache(feed, 0)
        feedCacheOrmRepository.saveData(feedCache, id)
    }

    private fun toRxResult(feed: GarlaVelFeed): RxResult<List<GarlaVel>> = RxResult(feed.list)

    private fun toErrorRxResult(throwable: Throwable): RxResult<List<GarlaVel>> = RxResult(throwable)

    fun getCollectiveContent(id: String): Observable<RxResult<List<GarlaVel>>> =
        getItemsFromCache(id).concatMap {
            fetchIfCacheEmpty(id, it)
        }
}
