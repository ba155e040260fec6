package mobi.garlavel.social.share.actions.pin

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

/**
 * Pins the content on the user's profile. The pinned flag is set before the call; a failed call
 * clears it again. Never emits an error: failures come out as an RxResult that holds the
 * throwable.
 */
class PutPinInteractions @Inject constructor(
    private val contentRepository: GarlaVelContentRepository
) : BaseInteractions<GarlaVel, RxResult<GarlaVel>>() {

    override fun execute(params: GarlaVel): Observable<RxResult<GarlaVel>> =
        contentRepository.putPin(params.id)
            .doOnError { params.is_pinned = false }
            .map { RxResult(params) }
            .onErrorReturn { RxResult(it) }
}
