package mobi.garlavel.social.share.actions.report

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

/**
 * Sends the report of a content with its feed source (the category when the content has none)
 * and emits the reported content. Never emits an error: failures come out as an RxResult that
 * holds the throwable.
 */
class ReportContentInteractions @Inject constructor(
    private val contentRepository: GarlaVelContentRepository
) : BaseInteractions<ReportContentParams, RxResult<GarlaVel>>() {

    override fun execute(params: ReportContentParams): Observable<RxResult<GarlaVel>> =
        contentRepository.report(
            params.content.id,
            params.abuseReason,
            params.fromParam,
            params.content.getFeedSource(params.category)
        )
            .map { RxResult(params.content) }
            .onErrorReturn { RxResult(it) }
}
