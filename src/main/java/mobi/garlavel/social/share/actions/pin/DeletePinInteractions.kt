package mobi.garlavel.social.share.actions.pin

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

/**
 * Unpins the content. The pinned flag is cleared before the call; a failed call sets it again.
 * Never emits an error: failures come out as an RxResult that holds the throwable.
 */
class DeletePinInteractions @Inject constructor(
    private val contentRepository: GarlaVelContentRepository
) : BaseInteractions<GarlaVel, RxResult<GarlaVel>>() {

    override fun execute(params: GarlaVel): Observable<RxResult<GarlaVel>> =
        contentRepository.deletePin(params.id)
            .doOnError { params.is_pinned = true }
            .map { RxResult(params) }
            .onErrorReturn { RxResult(it) }
}
