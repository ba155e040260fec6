/*
 * Gives the content screens one entry point for a post. fetch and save read and write the local
 * feed cache through FeedCacheEntityDao, converting with GarlaVelEntityWithUserMapper. All the
 * other methods pass the call straight to the REST endpoint and return its Rx stream without
 * changing the cache. Several server calls carry the from and feedSource values through to the
 * endpoint.
 */
package mobi.garlavel.data.orm.room.content

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.data.entity_new.mapper.GarlaVelEntityWithUserMapper
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Tests can pass their own restContent here. The injected constructor below always uses
 * GarlaVelRestRequestRx.Content.
 */
class GarlaVelContentRepository @VisibleForTesting constructor(
    private val feedCacheEntityDao: FeedCacheEntityDao,
    private val restContent: GarlaVelRestRequestRx.Content
) {
    /**
     * Converts between the cached entity that holds both the post and its user and the REST
     * GarlaVel. fetch and save both use it.
     */
    private val entityMapper = GarlaVelEntityWithUserMapper()

    /**
     * The injected constructor always uses GarlaVelRestRequestRx.Content as the endpoint.
     */
    @Inject
    constructor(feedCacheEntityDao: FeedCacheEntityDao) : this(feedCacheEntityDao, GarlaVelRestRequestRx.Content)

    /**
     * The network calls start only when a subscriber subscribes to the returned Observable.
     */
    @WorkerThread
    fun deleteContent(contentId: String): Observable<RestResponse<Void>> {
        return restContent.deleteContent(contentId)
    }

    @WorkerThread
    fun deletePin(contentId: String): Observable<RestResponse<Void>> {
        return restContent.deletePin(contentId)
    }

    @WorkerThread
    fun deleteRepublish(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>> {
        return restContent.deleteRepublishedContent(cid, from, feedSource)
    }

    @WorkerThread
    fun deleteSmile(contentId: String, from: String, feedSource: String?): Observable<RestResponse<SmilesCounter>> {
        return restContent.deleteSmile(contentId, from, feedSource)
    }

    @WorkerThread
    fun deleteUnsmile(contentId: String, from: String, feedSource: String?): Observable<RestResponse<SmilesCounter>> {
        return restContent.deleteUnsmile(contentId, from, feedSource)
    }

    /**
     * Reads only the local cache and makes no network call. A null id gives null without touching
     * the DAO.
     */
    fun fetch(contentId: String?): GarlaVel? {
        return contentId?.let {
            entityMapper.map(feedCacheEntityDao.getSingleGarlaVelEntity(it))
        }
    }

    /**
     * Asks the server for the content.
     */
    @WorkerThread
    fun fetchById(contentId: String): Observable<RestResponse<GarlaVel>> {
        // The request's result is turned into an Observable, so it has the same return type as the
        // other server calls.
        return restContent.getContentRx(contentId).toObservable()
    }

    @WorkerThread
    fun putPin(contentId: String): Observable<RestResponse<Void>> {
        return restContent.putPin(contentId)
    }

    @WorkerThread
    fun putSmile(contentId: String, from: String, feedSource: String?): Observable<RestResponse<SmilesCounter>> {
        return restContent.putSmile(contentId, from, feedSource)
    }

    @WorkerThread
    fun putUnsmile(contentId: String, from: String, feedSource: String?): Observable<RestResponse<SmilesCounter>> {
        return restContent.putUnsmile(contentId, from, feedSource)
    }

    @WorkerThread
    fun report(contentId: String, reason: String, from: String, ftag: String?): Observable<RestResponse<Void>> {
        return restContent.putAbuse(contentId, reason, from, ftag)
    }

    @WorkerThread
    fun republish(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>> {
        return restContent.republishContent(cid, from, feedSource)
    }

    /**
     * A null input makes mapBack return null, so nothing is written. The post row is inserted
     * before its user, and the user insert is skipped when the mapped entity has no user.
     */
    @WorkerThread
    fun save(data: GarlaVel?) {
        entityMapper.mapBack(data)?.let { entity ->
            feedCacheEntityDao.insertGarlaVelEntity(entity.garlaVelEntity)
            entity.userEntity?.let { userEntity ->
                feedCacheEntityDao.insertUserEntity(userEntity)
            }
        }
    }
}
