package mobi.garlavel.social.share.actions.delete

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

/**
 * Deletes the user's own content on the server and emits the deleted content. Never emits an
 * error: failures come out as an RxResult that holds the throwable.
 */
class DeleteContentInteractions @Inject constructor(
    private val contentRepository: GarlaVelContentRepository
) : BaseInteractions<GarlaVel, RxResult<GarlaVel>>() {

    override fun execute(params: GarlaVel): Observable<RxResult<GarlaVel>> =
        contentRepository.deleteContent(params.id)
            .map { RxResult(params) }
            .onErrorReturn { RxResult(it) }
}
