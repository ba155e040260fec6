package mobi.garlavel.social.share.video.model

import androidx.annotation.WorkerThread
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

/**
 * Keeps the content whose save is pending in the local content cache, so a later screen can
 * restore it by id.
 */
class ContentSavingRepository @Inject constructor(
    private val contentRepository: GarlaVelContentRepository
) : Repository {

    /**
     * Emits one result; its content is null when the cache holds no content with this id.
     */
    fun getContent(contentId: String): Observable<ResourceResult<GarlaVel>> =
        Observable.fromCallable { ResourceResult(contentRepository.fetch(contentId)) }

    @WorkerThread
    fun putContent(content: GarlaVel) {
        contentRepository.save(content)
    }
}
